// Stand-in for the SafeDK bridge class that the app's build weaves in, which no registry serves.
package com.safedk.android.internal.partials;

import org.json.JSONObject;

public class IronSourceNetworkBridge {
    public static JSONObject jsonObjectInit() {
        return new JSONObject();
    }
}
