/*
 * Immutable state advanced by calling next with each network sensor reading; wasRestored is true
 * for one step after ON follows a disconnected state.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.NetworkSensorState

data class ConnectionRestoredDetection(
    private val wasDegraded: Boolean = false,
    val wasRestored: Boolean = false
) {

    /**
     * Example: from the default state, OFF gives (degraded, not restored), then ON gives restored
     * with degraded cleared, and a second ON gives both false. Non-ON states outside the set keep
     * the earlier degraded flag.
     */
    fun next(sensorState: NetworkSensorState): ConnectionRestoredDetection =
        if (sensorState == NetworkSensorState.ON) {
            ConnectionRestoredDetection(false, wasDegraded)
        } else {
            ConnectionRestoredDetection(wasDegraded || sensorState in DISCONNECTED_STATES, false)
        }

    companion object {
        private val DISCONNECTED_STATES = setOf(
            NetworkSensorState.OFF,
            NetworkSensorState.UNAVAILABLE,
            NetworkSensorState.UNAVAILABLE_LONG_TIME,
            NetworkSensorState.AIRPLANE_MODE
        )
    }

}
