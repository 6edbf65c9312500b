/*
 * Sends error messages to the Android log under one fixed tag.
 */
package com.chartboost.sdk.impl

import android.util.Log

object SdkLogger {
    private const val TAG = "Chartboost"

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
