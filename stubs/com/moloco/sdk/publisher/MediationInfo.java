// Stand-in for the Moloco ad SDK's MediationInfo, which no registry serves: a bare type.
package com.moloco.sdk.publisher;

public class MediationInfo {
}
