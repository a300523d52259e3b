/*
 * Holds one refresh token, kept private so other Kotlin code cannot read it.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

data class RefreshTokenRequest(
    private val refreshToken: String
)
