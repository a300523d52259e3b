/*
 * Login request for a chosen driver id, with device details attached.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import java.util.UUID

data class DriverLoginRequest(
        val driverId: UUID,
        val disconnectConfirmed: Boolean,
        val device: DeviceInfo
)
