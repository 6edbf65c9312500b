// Stand-in for the Moloco ad SDK's InterstitialAdShowListener, which no registry serves: a bare type.
package com.moloco.sdk.publisher;

public interface InterstitialAdShowListener {
}
