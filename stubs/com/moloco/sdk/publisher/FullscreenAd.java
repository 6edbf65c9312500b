// Stand-in for the Moloco ad SDK's FullscreenAd, which no registry serves: a bare type.
package com.moloco.sdk.publisher;

public class FullscreenAd {
}
