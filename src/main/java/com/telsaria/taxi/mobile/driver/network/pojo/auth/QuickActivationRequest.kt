/*
 * Bundles a vehicle callsign, its driver callsigns, a password and device details.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

data class QuickActivationRequest(
    val vehicleCallsign: String,
    val driverCallsigns: List<String>,
    val password: String,
    val device: DeviceInfo
)
