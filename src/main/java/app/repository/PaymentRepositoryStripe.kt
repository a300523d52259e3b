/*
 * Turns a stored credit card into a Stripe payment method for PaymentRepository.prepareCard.
 * prepareStripeCard builds a Stripe client from the saved card settings, packs the card fields
 * into creation params and waits in createPaymentMethod for the SDK callback; the new method's id
 * comes back as a session id, and a Stripe exception becomes an error state.
 */
package app.repository

import app.core.AppPrefs as AppPreferences
import com.stripe.android.Stripe
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import providers.AppContext
import kotlin.coroutines.suspendCoroutine

/*
 * PaymentRepository.prepareCard's part for the STRIPE card provider. It calls Stripe's SDK, which is not
 * on this build's class path, so this file stays out of the build.
 */

private suspend fun createPaymentMethod(stripe: Stripe, params: PaymentMethodCreateParams): PaymentMethod =
    suspendCoroutine { continuation ->
        val callback = PaymentMethodCallback(continuation)
        // The coroutine stays suspended until the callback resumes the continuation it was handed.
        stripe.createPaymentMethod(params, callback = callback)
    }


suspend fun PaymentRepository.prepareStripeCard(card: CreditCard): ScreenState {
    val key = AppPreferences.CreditCardStore.creditCardSettings()?.stripeProperties?.publicKey ?: ""
    val connectedAccount = AppPreferences.CreditCardStore.creditCardSettings()?.stripeProperties?.connectedAccount
    val stripe = Stripe(AppContext.getInstance(), key, connectedAccount)
    val source = card.number
    // toIntOrNull turns "07" into 7 and a missing or non-numeric value into null.
    val monthNum = card.expiryMonth?.toIntOrNull()
    val yearNum = card.expiryYear?.toIntOrNull()
    val details = PaymentMethodCreateParams.Card.Builder().setNumber(source).setExpiryMonth(monthNum)
        .setExpiryYear(yearNum).setCvc(card.securityNumber).build()
    return try {
        val options = PaymentMethodCreateParams.create(details)
        val paymentMethod = createPaymentMethod(stripe, options)
        // Only the payment method's id is kept, carried as the card's sessionId.
        ScreenState.Success(CreditCard(sessionId = paymentMethod.id))
    } catch (exception: StripeException) {
        // Prefers the localized message, falling back to the plain one when it is null.
        ScreenState.Error(0, exception.localizedMessage ?: exception.message)
    }
}
