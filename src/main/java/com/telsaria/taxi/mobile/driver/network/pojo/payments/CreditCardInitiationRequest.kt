/*
 * Holds an optional credit card and payment type, both defaulting to null when omitted.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.db.data.enums.CardPaymentType

data class CreditCardInitiationRequest(
    val creditCard: CreditCard? = null,
    val type: CardPaymentType? = null
)
