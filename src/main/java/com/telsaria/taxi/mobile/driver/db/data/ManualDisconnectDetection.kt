/*
 * Turns a stream of network states into a one-shot signal for a user-caused disconnect: Wi-Fi or
 * mobile data switched off while it was the active transport and then loss of connection, or
 * airplane mode with no earlier degradation. Each next call builds a new immutable value from the
 * previous one, and detected is true on at most one step until the sensor reads ON again.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkSensorState
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkState
import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkTransport

internal data class ManualDisconnectDetection(
    val previous: NetworkState? = null,
    val armed: Boolean = false,
    val wasDegradation: Boolean = false,
    val reported: Boolean = false,
    val detected: Boolean = false) {

    fun next(state: NetworkState): ManualDisconnectDetection {
        // An ON reading clears the armed, degradation and reported flags and keeps only this state
        // as previous.
        if (state.sensorState == NetworkSensorState.ON) {
            return ManualDisconnectDetection(previous = state)
        }

        val wasDegradation = wasDegradation || state.sensorState in DEGRADED_STATES
        val mobileDataWasTurnedOff =
            previous != null
                && previous.sensorState == NetworkSensorState.ON
                && previous.isMobileDataEnabled == true
                && previous.activeTransport == NetworkTransport.CELLULAR
                && state.isMobileDataEnabled == false
        val wifiWasTurnedOff =
            previous != null
                && previous.sensorState == NetworkSensorState.ON
                && previous.isWifiEnabled
                && previous.activeTransport == NetworkTransport.WIFI
                && !state.isWifiEnabled
        // Once armed, it stays armed until the next ON, so a later OFF still counts.
        val armed = armed || mobileDataWasTurnedOff || wifiWasTurnedOff
        val connectionLost = armed && state.sensorState == NetworkSensorState.OFF
        // Airplane mode counts only if no UNDEFINED or UNAVAILABLE reading has arrived since the
        // last ON.
        val airplaneModeTurnedOn = state.sensorState == NetworkSensorState.AIRPLANE_MODE
            && !wasDegradation
        // Example: ON with Wi-Fi active, then UNDEFINED with Wi-Fi off arms it, then OFF gives
        // detected true; another OFF gives false because reported is set.
        val detected = (connectionLost || airplaneModeTurnedOn) && !reported

        return ManualDisconnectDetection(
            previous = state,
            armed = armed,
            wasDegradation = wasDegradation,
            reported = reported || detected,
            detected = detected
        )
    }

    companion object {
        private val DEGRADED_STATES = setOf(
            NetworkSensorState.UNDEFINED,
            NetworkSensorState.UNAVAILABLE,
            NetworkSensorState.UNAVAILABLE_LONG_TIME)
    }
}
