/*
 * Holds a server reply whose only content is an optional settings block of currency, credit card
 * and Stripe Connect data; every level defaults to null, so missing keys leave fields empty.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.telsaria.taxi.mobile.driver.db.data.settings.CreditCardSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.Currency
import com.telsaria.taxi.mobile.driver.db.data.settings.StripeConnect

data class DebtorStateResponse(
    val settings: Settings? = null
) {

    data class Settings(
        val currency: Currency? = null,

        val creditCardSettings: CreditCardSettings? = null,

        val stripeConnect: StripeConnect? = null
    )
}
