/*
 * Adds a suspend extension that submits bank details consent, always with the flag true.
 */
package app.repository

import app.network.StripeConnectApi
import com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe.BankDetailsConsentRequest

suspend fun StripeConnectApi.bankDetailsConsent() =
    submitBankDetailsConsent(BankDetailsConsentRequest(true))
