/*
 * Static helpers, most of which write one group of device or app facts into a JSONObject the
 * caller supplies, overwriting keys already present. Some take a Context, but addBatteryInfo and
 * addNetworkInfo read DeviceProbe.appContext, so a DeviceProbe must be built before they run.
 * addPermissionInfo hashes only a device id that is already in the object, so it must follow
 * SdkIdentity.addIdentity when hashing is wanted. A failed package lookup is logged and skipped,
 * not thrown.
 */
package com.ironsource.adqualitysdk.sdk.info;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ExtraInfo {
    private static final String TAG = "ExtraInfo";

    /**
     * No instances; every member is static.
     */
    private ExtraInfo() {
    }

    /**
     * Returns the OS release as a user-visible string, not the numeric API level.
     */
    static String getExtraValue() {
        return Build.VERSION.RELEASE;
    }

    static void addPackageInfo(Context context, JSONObject root) throws JSONException {
        try {
            // Flag 0 asks only for basic package info; versionCode is the int field, so it is
            // stored as a JSON number.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            root.put("packageName", packageInfo.packageName);
            root.put("versionName", packageInfo.versionName);
            root.put("versionCode", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup, packageName, versionName and versionCode are all left absent.
            Logger.error(TAG, "Package info is not available.", e);
        }
    }

    // The granted permissions; with isHashDeviceId, the device id that addIdentity put is replaced by its SHA-256.
    static void addPermissionInfo(Context context, JSONObject root, boolean isHashDeviceId) throws JSONException {
        // Starts empty, so permissions is still written as an empty array when the lookup fails or
        // nothing is requested.
        JSONArray granted = new JSONArray();
        try {
            String[] requested = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest requests none.
            if (requested != null) {
                for (String permission : requested) {
                    // A requested permission is kept, in manifest order, only if it is granted to
                    // this process or to the current caller.
                    if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.put(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "Permissions are not available.", e);
        }
        root.put("permissions", granted);
        // Each call with the flag hashes the value currently stored, so a second such call hashes
        // the hash. Without a prior addIdentity there is no deviceId key, and nothing is hashed.
        if (isHashDeviceId && root.has(SdkIdentity.DEVICE_ID_KEY)) {
            root.put(SdkIdentity.DEVICE_ID_KEY, sha256Hex(root.getString(SdkIdentity.DEVICE_ID_KEY)));
        }
    }

    static void addBatteryInfo(JSONObject root) throws JSONException {
        // A null receiver returns the last sticky battery intent without registering anything.
        // This throws NullPointerException if no DeviceProbe has set appContext.
        Intent battery = DeviceProbe.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Before any battery broadcast exists, both keys are left out rather than filled with
        // defaults.
        if (battery == null) {
            return;
        }
        // A missing extra reads as -1. The level is the raw EXTRA_LEVEL value, not scaled by
        // EXTRA_SCALE.
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        root.put("batteryLevel", battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
        // A full battery counts as charging: CHARGING gives true, FULL gives true, and DISCHARGING
        // or a missing status (-1) gives false.
        root.put("charging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
    }

    static void addNetworkInfo(JSONObject root) throws JSONException {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) DeviceProbe.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        // A null or disconnected active network gives "none"; otherwise the platform's type name
        // is written, such as WIFI.
        root.put("connectionType", active != null && active.isConnected() ? active.getTypeName() : "none");
    }

    static void addStorageInfo(Context context, JSONObject root) throws JSONException {
        // Both figures are byte counts for the volume that holds the app's private files
        // directory. getFreeSpace counts unallocated bytes, which can exceed what the app can
        // actually use.
        File storage = context.getFilesDir();
        root.put("freeStorage", storage.getFreeSpace());
        root.put("totalStorage", storage.getTotalSpace());
    }

    static void addLocaleInfo(JSONObject root) throws JSONException {
        // Uses the process's default locale at call time. Language and country are the locale's
        // codes as stored, and either can be empty.
        Locale locale = Locale.getDefault();
        root.put("language", locale.getLanguage());
        root.put("country", locale.getCountry());
    }

    /**
     * Returns the lower-case hex of the SHA-256 digest of the UTF-8 bytes. The 32 digest bytes
     * give 64 characters, each byte padded to two digits, so 0x0a becomes "0a".
     */
    private static String sha256Hex(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this case is treated as impossible and
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
