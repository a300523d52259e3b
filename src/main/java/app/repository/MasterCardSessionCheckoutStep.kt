/*
 * Passes a successful MasterCard session result on to the PaymentGateway. It fills a c_2 object
 * with the session's merchant id and a g_2 object with the card's fields under sourceOfFunds keys.
 * It then calls createGatewaySession with these, the session id, the API version and the gateway
 * URL, and wraps the outcome in a ScreenState.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.network.pojo.payments.MasterCardSession
import com.sylatix.gateway.android.sdk.c_2
import com.sylatix.gateway.android.sdk.g_2
import app.network.RequestException

class MasterCardSessionCheckoutStep(
    private val card: CreditCard,
    private val gateway: PaymentGateway
) {
    suspend operator fun invoke(state: ScreenState.Success<MasterCardSession>): ScreenState {
        // Gateway configuration and card data are built outside the try, so a missing merchant id is not mapped to an error state
        val configuration = c_2().apply {
            c = 2
            b = state.data.session.merchantId ?: throw IllegalArgumentException("Merchant ID may not be null")
        }
        val cardData = g_2().apply {
            f(card.holderName, "sourceOfFunds.provided.card.nameOnCard")
            f(card.number, "sourceOfFunds.provided.card.number")
            f(card.securityNumber, "sourceOfFunds.provided.card.securityCode")
            f(card.expiryMonth, "sourceOfFunds.provided.card.expiry.month")
            f(card.expiryYear, "sourceOfFunds.provided.card.expiry.year")
        }
        return try {
            with(state.data.session) {
                gateway.createGatewaySession(
                    configuration,
                    id,
                    apiVersion,
                    gatewayUrl,
                    cardData
                )
                // Success carries the session id, not any value returned by createGatewaySession.
                ScreenState.Success(id)
            }
        } catch (e: Throwable) {
            // Only a RequestException supplies an error code; any other throwable gets code 0. The
            // localized message is preferred over the raw message.
            ScreenState.Error((e as? RequestException)?.code ?: 0, e.localizedMessage ?: e.message)
        }
    }
}
