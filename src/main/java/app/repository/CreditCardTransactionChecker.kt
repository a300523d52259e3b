/*
 * Reads a successful payment screen state as a credit card transaction response and reloads saved
 * cards when the transaction succeeded. It returns a new success state that holds only the
 * transaction.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.CreditCardTransactionStatus
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardTransactionResponse

class CreditCardTransactionChecker(private val repository: PaymentRepository) {
    suspend fun check(result: ScreenState.Success<*>): ScreenState {
        // This is an unchecked cast, so data of any other type throws ClassCastException.
        val response = result.data as CreditCardTransactionResponse
        // Only an OK status triggers loadCreditCards. Any other status still returns Success.
        if (response.transaction.status == CreditCardTransactionStatus.OK) {
            repository.loadCreditCards()
        }
        return ScreenState.Success(response.transaction)
    }
}
