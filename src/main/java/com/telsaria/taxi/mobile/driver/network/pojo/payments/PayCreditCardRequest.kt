/*
 * Bundles a stored card, a BigDecimal amount and a flag for keeping the card, with a source tag
 * that defaults when omitted.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import java.math.BigDecimal

data class PayCreditCardRequest(
    val creditCard: CreditCard,
    val amount: BigDecimal,
    val saveCreditCard: Boolean,
    val source: String = "DRIVER_APP"
)
