/*
 * Carries the login, password and device info for a password login. disconnectConfirmed is false
 * unless the caller sets it.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

data class PasswordLoginRequest(val login: String,
                                val password: String,
                                val device: DeviceInfo,
                                val disconnectConfirmed: Boolean = false)
