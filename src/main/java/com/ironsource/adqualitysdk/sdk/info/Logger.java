/*
 * Writes an error and its throwable to the Android log under a tag the caller gives.
 */
package com.ironsource.adqualitysdk.sdk.info;

import android.util.Log;

final class Logger {
    private Logger() {
    }

    static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
