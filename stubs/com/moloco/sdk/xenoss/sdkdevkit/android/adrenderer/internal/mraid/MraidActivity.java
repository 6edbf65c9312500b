// Stand-in for the Moloco ad SDK's MraidActivity, which no registry serves: a bare type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class MraidActivity {
}
