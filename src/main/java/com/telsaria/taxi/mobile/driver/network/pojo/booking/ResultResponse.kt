/*
 * Carries a single success flag from a booking call's reply.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking

data class ResultResponse(
    val success: Boolean
)
