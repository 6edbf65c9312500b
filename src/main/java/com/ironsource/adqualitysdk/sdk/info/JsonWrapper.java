/*
 * wrap returns the very JSONObject it receives, unchanged and not copied.
 */
package com.ironsource.adqualitysdk.sdk.info;

import org.json.JSONObject;

final class JsonWrapper {
    private JsonWrapper() {
    }

    static JSONObject wrap(JSONObject root) {
        return root;
    }
}
