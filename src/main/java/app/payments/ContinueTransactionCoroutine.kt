package app.payments

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel

/**
 * Posts no Loading first. The result is handled in paymentMode, the mode of the step that asked
 * for the initiation.
 */
suspend fun PaymentsViewModel.continueTransaction(params: ContinuePaymentTransactionParams) {
    val result = PaymentsRepositoryHolder.paymentsRepository.continuePayment(params)
    PaymentsViewModel.handlePaymentResult(this, paymentMode, result)
}
