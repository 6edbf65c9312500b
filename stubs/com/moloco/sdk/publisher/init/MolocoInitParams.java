// Stand-in for the Moloco ad SDK's MolocoInitParams, which no registry serves: a bare type.
package com.moloco.sdk.publisher.init;

public class MolocoInitParams {
}
