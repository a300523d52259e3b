/*
 * Follow-up step for a card transaction result: an OK status turns on auto payout and reloads the
 * credit cards, and only the transaction is passed on.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardTransactionStatus
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransactionResponse

class ContinuePaymentCoroutine(
    private val repository: PaymentRepository
) : suspend (ScreenState.Success<CreditCardTransactionResponse>) -> ScreenState.Success<*> {
    override suspend fun invoke(p1: ScreenState.Success<CreditCardTransactionResponse>): ScreenState.Success<*> {
        val creditCardTransactionResponse = p1.data
        // Any other status skips both calls but the result is still wrapped in Success.
        if (creditCardTransactionResponse.transaction.status == CreditCardTransactionStatus.OK) {
            repository.setAutoPayout(true)
            repository.loadCreditCards()
        }

        return ScreenState.Success(creditCardTransactionResponse.transaction)
    }
}
