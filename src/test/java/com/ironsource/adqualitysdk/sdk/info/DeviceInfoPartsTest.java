/*
 * Robolectric tests that run the device-info adders on one JSONObject against controlled shadow
 * state. They check each key written, that the device id is hashed only when asked, and that a
 * lost network reads as none. Two smaller tests cover ServiceLocator's field reader on the app's
 * BuildConfig and a bridge that returns null for an unknown class name.
 */
package com.ironsource.adqualitysdk.sdk.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.provider.Settings;

import com.quamevan.gymflip.BuildConfig;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void addersPutThisAppsFactsAndHashTheDeviceIdOnRequest() throws Exception {
        // Builds the probe first, because addBatteryInfo, addNetworkInfo and getIdentifier read
        // its static appContext.
        new DeviceProbe(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Granted here so the permissions array holds it; the assertion expects it as the only
        // entry.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Sets the type name that addNetworkInfo writes as connectionType.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(wifi);
        // registerReceiver(null, ...) returns this sticky broadcast, giving level 40 and a
        // CHARGING status.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));

        JSONObject root = new JSONObject();
        SdkIdentity.addIdentity(app, root);
        ExtraInfo.addPackageInfo(app, root);
        // Passing false keeps the raw device-1 for the first assertion.
        ExtraInfo.addPermissionInfo(app, root, false);
        ExtraInfo.addBatteryInfo(root);
        ExtraInfo.addNetworkInfo(root);
        ExtraInfo.addStorageInfo(app, root);
        ExtraInfo.addLocaleInfo(root);

        assertEquals("device-1", root.getString("deviceId"));
        // The package name and version values come from the app build the test runs in.
        assertEquals("com.quamevan.gymflip", root.getString("packageName"));
        assertEquals("5.1.0", root.getString("versionName"));
        assertEquals(145, root.getInt("versionCode"));
        assertEquals("[\"android.permission.INTERNET\"]", root.getJSONArray("permissions").toString());
        assertEquals(40, root.getInt("batteryLevel"));
        assertTrue(root.getBoolean("charging"));
        assertEquals("WIFI", root.getString("connectionType"));
        // Storage sizes vary by host, so only their order is checked.
        assertTrue(root.getLong("totalStorage") >= root.getLong("freeStorage"));
        assertEquals(Locale.getDefault().getLanguage(), root.getString("language"));
        // Both calls return the same identifier, because the first call stores it in preferences.
        assertEquals(SdkIdentity.getIdentifier(), SdkIdentity.getIdentifier());

        // Calling again with hashing on replaces device-1 with its 64-digit SHA-256 hex; the
        // permissions array is rewritten unchanged.
        ExtraInfo.addPermissionInfo(app, root, true);
        assertEquals("03204de92e11fc8c528139be419065920eb83dbff1a4663bbea455aa6e9702bd", root.getString("deviceId"));

        // Clearing the active network makes the next call overwrite WIFI with none.
        connectivity.setActiveNetworkInfo(null);
        ExtraInfo.addNetworkInfo(root);
        assertEquals("none", root.getString("connectionType"));
    }

    @Test
    public void fieldReaderReadsPublicStaticFieldsAndThrowsForAbsentOnes() throws Exception {
        ServiceLocator.FieldReader reader = ServiceLocator.getInstance().getFieldReader();
        // readField returns the static field's value as a string; a missing name surfaces as
        // NoSuchFieldException from getField.
        assertEquals("5.1.0", reader.readField(BuildConfig.class, "VERSION_NAME"));
        assertThrows(NoSuchFieldException.class, () -> reader.readField(BuildConfig.class, "NO_SUCH_FIELD"));
    }

    @Test
    public void molocoBridgeResolvesNoClassForAnUnknownName() {
        // An unknown class name yields null rather than an exception.
        assertNull(new MolocoBridge("Moloco").resolveClass("com.example.Unknown"));
    }
}
