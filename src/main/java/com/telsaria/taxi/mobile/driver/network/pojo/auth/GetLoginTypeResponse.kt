/*
 * Server reply listing the login steps to perform; drivers and phone number are optional, and
 * registration is off unless stated.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginType

data class GetLoginTypeResponse(
    val steps: List<LoginType>,
    val drivers: List<LoginDriverDto>? = null,
    val controllerPhoneNumber: String? = null,
    var applicationLink: String?,
    val message: String?,
    val allowDriverRegistration: Boolean = false
)
