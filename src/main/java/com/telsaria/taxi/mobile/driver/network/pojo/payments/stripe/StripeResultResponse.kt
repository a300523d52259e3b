/*
 * Holds only a success flag, so it gives no detail about why an outcome failed.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe

data class StripeResultResponse(
    val success: Boolean
)
