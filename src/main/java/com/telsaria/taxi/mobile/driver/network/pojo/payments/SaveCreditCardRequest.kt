/*
 * Wraps a stored card with a source tag that falls back to the same fixed value when omitted.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import com.telsaria.taxi.mobile.driver.db.data.CreditCard

data class SaveCreditCardRequest(
    val creditCard: CreditCard,
    val source: String = "DRIVER_APP"
)
