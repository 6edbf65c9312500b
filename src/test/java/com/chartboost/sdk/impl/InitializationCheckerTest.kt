/*
 * Robolectric tests of InitializationChecker's requirement checks against shadowed connectivity
 * and OS version. The first test shows the order of checks: with no active network the check fails
 * with NoInternet, but when the OS is also too old, the OS failure wins and a log names the
 * required and current versions. The second test shows that only startMonitoring registers
 * connectivity callbacks, and that later onLost and onAvailable events decide
 * checkInternetConnection.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.chartboost.sdk.events.ChartboostError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class InitializationCheckerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    @Test
    fun requirementsFailOnTheFirstUnmetOneOsBeforeNetwork() {
        assertTrue(InitializationChecker(context).checkRequirements().isSuccess)

        // With no active network set, a new checker sees no connection and reports NoInternet.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(
            ChartboostError.Connectivity.NoInternet,
            InitializationChecker(context).checkRequirements().exceptionOrNull(),
        )

        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is final, so it is set by reflection and restored in finally, because other
        // tests in the same process read that field.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 19)
        try {
            assertEquals(
                ChartboostError.Initialization.OsVersionNotSupported,
                InitializationChecker(context).checkRequirements().exceptionOrNull(),
            )
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("Required Android version: 21.") && it.msg.contains("Current version: 19") })
    }

    @Test
    fun monitoringFollowsTheNetworkOnlyOnceStarted() {
        val checker = InitializationChecker(context)
        // No callbacks yet: constructing a checker registers none.
        assertTrue(connectivity.networkCallbacks.isEmpty())

        checker.startMonitoring()
        val network = ShadowNetwork.newInstance(1)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        assertEquals(ChartboostError.Connectivity.NoInternet, checker.checkInternetConnection().exceptionOrNull())

        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(checker.checkInternetConnection().isSuccess)
    }
}
