/*
 * Drives the start-up pieces in order and prints their results rather than asserting. It runs the
 * requirement checks before and after a simulated network loss, a device-info collection with
 * sample settings, and a bridge's SDK version lookup.
 */
package com.quamevan.gymflip

import android.content.Context
import android.net.ConnectivityManager
import com.chartboost.sdk.impl.InitializationChecker
import com.ironsource.adqualitysdk.sdk.info.DeviceInfoCollector
import com.ironsource.adqualitysdk.sdk.info.MolocoBridge
import com.ironsource.adqualitysdk.sdk.info.SdkSettings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

// Runs the app's part of start-up: mvn -B test -Dtest=StartupExample
@RunWith(RobolectricTestRunner::class)
class StartupExample {
    @Test
    fun run() {
        val context: Context = RuntimeEnvironment.getApplication()

        val checker = InitializationChecker(context)
        // Monitoring starts before the loss, so the onLost callbacks below reach this checker.
        checker.startMonitoring()
        println("checkRequirements: ${checker.checkRequirements()}")

        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Both the active network and the callbacks are cleared, which covers either way the
        // checker may read connectivity.
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        println("checkRequirements after the network is lost: ${checker.checkRequirements()}")

        val settings = SdkSettings("first", "second", "third", "fourth", "fifth", "sixth", "{\"key\":\"value\"}")
        val collector = DeviceInfoCollector(context, settings, System.currentTimeMillis())
        // runCatching prints a failure as a Result instead of ending the run.
        println("collectDeviceInfo: ${runCatching { collector.collectDeviceInfo(null, true, true, false) }}")

        println("MolocoBridge.getSdkVersion: ${MolocoBridge("Moloco").sdkVersion}")
    }
}
