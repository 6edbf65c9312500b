/*
 * Supplies two ids. addIdentity puts the platform's ANDROID_ID under DEVICE_ID_KEY, where
 * ExtraInfo.addPermissionInfo may later replace it with its hash. getIdentifier keeps a random
 * UUID in private preferences. getIdentifier uses the context from DeviceProbe, so a DeviceProbe
 * must be built first.
 */
package com.ironsource.adqualitysdk.sdk.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

final class SdkIdentity {
    static final String DEVICE_ID_KEY = "deviceId";
    private static final String PREFERENCES = "com.ironsource.adqualitysdk.identity";
    private static final String IDENTIFIER_KEY = "identifier";

    private SdkIdentity() {
    }

    // This install's identifier, made on first use and kept in the app's preferences.
    static synchronized String getIdentifier() {
        SharedPreferences preferences = DeviceProbe.appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String identifier = preferences.getString(IDENTIFIER_KEY, null);
        // This branch runs only on the first call. synchronized keeps concurrent first calls from
        // storing two different UUIDs.
        if (identifier == null) {
            identifier = UUID.randomUUID().toString();
            preferences.edit().putString(IDENTIFIER_KEY, identifier).apply();
        }
        return identifier;
    }

    static void addIdentity(Context context, JSONObject root) throws JSONException {
        root.put(DEVICE_ID_KEY, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
