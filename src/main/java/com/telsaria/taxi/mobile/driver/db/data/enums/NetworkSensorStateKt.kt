/*
 * Maps a NetworkState's sensorState onto the smaller GpsState set, so several network states share
 * one GPS state.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

import app.location.GpsState

fun NetworkState.mapToSensorState(): GpsState {
    val state = when (this.sensorState) {
        // SWITCHING and UNDEFINED are reported as ON, not as OFF or UNAVAILABLE.
        NetworkSensorState.ON,
        NetworkSensorState.SWITCHING,
        NetworkSensorState.UNDEFINED -> GpsState.ON

        NetworkSensorState.UNAVAILABLE -> GpsState.UNAVAILABLE
        NetworkSensorState.UNAVAILABLE_LONG_TIME -> GpsState.UNAVAILABLE_LONG_TIME
        // Airplane mode gives OFF, the same as a switched-off sensor.
        NetworkSensorState.OFF,
        NetworkSensorState.AIRPLANE_MODE -> GpsState.OFF
    }

    return state
}
