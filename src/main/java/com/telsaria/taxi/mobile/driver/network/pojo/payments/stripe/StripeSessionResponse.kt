/*
 * Holds a single token string for a session, with no other fields or default.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe

data class StripeSessionResponse(val token: String)
