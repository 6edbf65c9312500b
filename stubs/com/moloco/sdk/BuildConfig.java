// Stand-in for the Moloco ad SDK's BuildConfig, which no registry serves: a bare type.
package com.moloco.sdk;

public final class BuildConfig {
}
