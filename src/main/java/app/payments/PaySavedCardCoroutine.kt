/*
 * Pays the driver's debt with a saved card: posts Loading, reads the debt, sends the card id and
 * CVC to payWithCard, then handles the result in MAKE_PAYMENT mode.
 */
package app.payments

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import java.math.BigDecimal
import java.util.UUID

suspend fun PaymentsViewModel.paySavedCard(creditCardId: UUID, cvc: String?){
    postState(ScreenState.Loading)
    // Suspends until the first non-null balance arrives; if the flow ends without one, or debt is
    // null, zero is sent as the amount.
    val driverBalance = PaymentsRepositoryHolder.paymentsRepository.driverBalance.filterNotNull().firstOrNull()?.debt?: BigDecimal.ZERO
    val paymentCrypt = PaymentsRepositoryHolder.paymentsRepository.payWithCard(
            CreditCard(id = creditCardId, securityNumber = cvc),
            driverBalance,
            false
    )
    PaymentsViewModel.handlePaymentResult(this, payments.PaymentMode.MAKE_PAYMENT, paymentCrypt)
}
