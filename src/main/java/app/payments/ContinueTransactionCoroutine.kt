package app.payments

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel

/**
 * Posts no Loading first. The result is always handled as MAKE_PAYMENT, whatever paymentMode
 * holds.
 */
suspend fun PaymentsViewModel.continueTransaction(params: ContinuePaymentTransactionParams) {
    val result = PaymentsRepositoryHolder.paymentsRepository.continuePayment(params)
    PaymentsViewModel.handlePaymentResult(this, payments.PaymentMode.MAKE_PAYMENT, result)
}
