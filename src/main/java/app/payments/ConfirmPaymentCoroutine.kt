package app.payments

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import payments.PaymentMode

/**
 * Saves a new card without a payment (the card list's "save" button), then passes the result to
 * the shared handler as a BROWSE step.
 */
suspend fun PaymentsViewModel.confirmPayment(card: CreditCard) {
    postState(ScreenState.Loading)
    val result = PaymentsRepositoryHolder.paymentsRepository.saveCard(card)
    PaymentsViewModel.handlePaymentResult(this, PaymentMode.BROWSE, result)
}
