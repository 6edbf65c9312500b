// Stand-in for the Moloco ad SDK's VastActivity, which no registry serves: a bare type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

public class VastActivity {
}
