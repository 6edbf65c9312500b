/*
 * Tracks whether an internet-capable network is up, in a volatile flag that isNetworkAvailable
 * reads. initialize must run first: it fetches the connectivity service and seeds the flag from
 * the active network. startMonitoring then registers a callback that sets the flag when a network
 * becomes available and clears it when one is lost. If initialize has not run, startMonitoring
 * registers nothing and the flag stays false.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(private val context: Context) {
    private var connectivityManager: ConnectivityManager? = null

    @Volatile
    private var networkAvailable = false

    fun initialize() {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        networkAvailable = connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    fun startMonitoring() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager?.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkAvailable = true
            }

            override fun onLost(network: Network) {
                networkAvailable = false
            }
        })
    }

    fun isNetworkAvailable(): Boolean = networkAvailable
}
