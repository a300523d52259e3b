/*
 * Carries nullable vehicle and QR code UUIDs, a disconnect confirmation flag and device details.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import java.util.UUID

data class VehicleLoginRequest(
    val vehicleId: UUID?,
    val qrCodeId: UUID?,
    val disconnectConfirmed: Boolean,
    val device: DeviceInfo
)
