/*
 * Pairs an access token with a refresh token, both non-null strings.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.auth

data class RefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String
)
