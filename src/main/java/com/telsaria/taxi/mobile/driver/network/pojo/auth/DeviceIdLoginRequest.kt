/*
 * Login request carrying device details; disconnect confirmation defaults to false.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

data class DeviceIdLoginRequest(
    val device: DeviceInfo,
    val disconnectConfirmed: Boolean = false
)
