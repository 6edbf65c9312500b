/*
 * Sealed error hierarchy whose singleton cases carry fixed messages, so callers can match a
 * failure by its exact case or by its group.
 */
package com.chartboost.sdk.events

sealed class ChartboostError(message: String) : Exception(message) {
    sealed class Initialization(message: String) : ChartboostError(message) {
        object OsVersionNotSupported : Initialization("The device's Android version is not supported.")
    }

    sealed class Connectivity(message: String) : ChartboostError(message) {
        object NoInternet : Connectivity("No internet connection.")
    }
}
