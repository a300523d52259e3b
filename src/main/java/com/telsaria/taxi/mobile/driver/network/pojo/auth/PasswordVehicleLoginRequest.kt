/*
 * Password login that can also name a vehicle by id or by QR code id. Both ids are optional, and
 * all fields are private.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import java.util.UUID

data class PasswordVehicleLoginRequest(
        private val login: String,
        private val password: String,
        private val vehicleId: UUID? = null,
        private val qrCodeId: UUID? = null,
        private val disconnectConfirmed: Boolean = false,
        private val device: DeviceInfo)
