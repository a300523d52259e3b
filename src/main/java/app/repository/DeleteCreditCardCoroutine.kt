/*
 * Wraps a card deletion as a callable that sends the stored card id to the payment API.
 */
package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.pojo.payments.DeleteCreditCardRequest
import java.util.UUID

class DeleteCreditCardCoroutine(
    private val cardId: UUID,
) {
    suspend operator fun invoke(api: PaymentApi) = api.deleteCreditCard(DeleteCreditCardRequest(cardId))
}
