package com.ironsource.adqualitysdk.sdk.info;

import android.content.Context;

// Keeps the application context for the device-info parts that are called without one.
final class DeviceProbe {
    static Context appContext;

    DeviceProbe(Context context) {
        appContext = context.getApplicationContext();
    }
}
