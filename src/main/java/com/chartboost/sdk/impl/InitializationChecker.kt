/*
 * Decides whether initialization may proceed by checking the OS level first and then network
 * availability, returning the first failure as a Result. The network monitor is built and
 * initialized with the checker, but it is started only when startMonitoring is called.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.os.Build
import com.chartboost.sdk.events.ChartboostError

class InitializationChecker(context: Context) {
    @JvmField
    val networkMonitor = NetworkMonitor(context)

    /**
     * Initialization runs once per checker, before any check can query the monitor.
     */
    init {
        networkMonitor.initialize()
    }

    /**
     * Stops at the first failure, so a device below the OS minimum reports OsVersionNotSupported
     * even when offline.
     */
    fun checkRequirements(): Result<Unit> {
        val osVersionResult = checkOsVersion()
        if (osVersionResult.isFailure) {
            return osVersionResult
        }
        val internetResult = checkInternetConnection()
        if (internetResult.isFailure) {
            return internetResult
        }
        return Result.success(Unit)
    }

    fun startMonitoring() {
        networkMonitor.startMonitoring()
    }

    fun checkOsVersion(): Result<Unit> {
        val currentApi = Build.VERSION.SDK_INT
        // For example, API level 20 is below LOLLIPOP (21) and fails.
        return if (currentApi >= Build.VERSION_CODES.LOLLIPOP) {
            Result.success(Unit)
        } else {
            SdkLogger.error(
                "Device is not compatible. Required Android version: ${Build.VERSION_CODES.LOLLIPOP}. "
                    + "Current version: $currentApi",
            )
            Result.failure(ChartboostError.Initialization.OsVersionNotSupported)
        }
    }

    fun checkInternetConnection(): Result<Unit> {
        // A missing connection is logged and returned as a NoInternet failure instead of being
        // thrown.
        return if (networkMonitor.isNetworkAvailable()) {
            Result.success(Unit)
        } else {
            SdkLogger.error("Internet connection is not available.")
            Result.failure(ChartboostError.Connectivity.NoInternet)
        }
    }
}
