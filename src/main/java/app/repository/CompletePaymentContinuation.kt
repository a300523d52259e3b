/*
 * After a successful card transaction, turns auto payout on and reloads the credit cards, then
 * returns a new Success that holds only the response's transaction.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransactionResponse

suspend fun completePayment(
    repository: PaymentRepository,
    success: ScreenState.Success<CreditCardTransactionResponse>
): ScreenState.Success<*> {
    repository.setAutoPayout(true)
    repository.loadCreditCards()
    return ScreenState.Success(success.data.transaction)
}
