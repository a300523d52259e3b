/*
 * A snapshot of network status; isMobileDataEnabled may be null, unlike isWifiEnabled.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

data class NetworkState(
    val sensorState: NetworkSensorState,
    val isMobileDataEnabled: Boolean?,
    val isWifiEnabled: Boolean,
    val activeTransport: NetworkTransport
)
