/*
 * Serializable driver choice offered at login; the name is marked as personal data.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import com.telsaria.taxi.mobile.driver.db.data.PersonalData
import java.io.Serializable
import java.util.UUID

data class LoginDriverDto(
    val id: UUID,
    @field:PersonalData val name: String,
    val callsign: String
) : Serializable
