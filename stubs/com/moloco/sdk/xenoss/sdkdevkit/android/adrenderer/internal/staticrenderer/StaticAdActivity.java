// Stand-in for the Moloco ad SDK's StaticAdActivity, which no registry serves: a bare type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer;

public class StaticAdActivity {
}
