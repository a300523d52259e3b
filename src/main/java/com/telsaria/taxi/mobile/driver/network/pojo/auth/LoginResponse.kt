/*
 * Holds the reply to a login. Every field has a default, so an instance can be built with no
 * arguments. The nested driver record is Serializable, and it marks its name with PersonalData.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import com.telsaria.taxi.mobile.driver.db.data.Vehicle
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginStatus
import java.io.Serializable
import java.util.UUID

/**
 * Only applicationLink, login and password are var, so these three can be set after the reply is
 * built.
 */
data class LoginResponse(
        val accessToken: String? = null,
        val refreshToken: String? = null,
        val driver: DriverDto? = null,
        val message: String? = null,
        var applicationLink: String? = null,
        val loginStatus: LoginStatus? = null,
        val vehicles: ArrayList<LoginVehicleDto>? = null,
        val qrCodeAvailable: Boolean = false,
        var login: String? = null,
        var password: String? = null) {
    /**
     * Unlike the outer class, every field here is required except vehicle.
     */
    data class DriverDto(val id: UUID,
                         @field:PersonalData val name: String,
                         val callsign: String,
                         val vehicle: Vehicle?,
                         val profile: Driver.Profile) : Serializable
}
