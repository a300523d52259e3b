/*
 * Describes one vehicle offered at login. Only id is required, and assigned is false unless it is
 * given.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import java.io.Serializable
import java.util.UUID

data class LoginVehicleDto(
        val id: UUID,
        val regNumber: String? = null,
        val assigned: Boolean = false) : Serializable
