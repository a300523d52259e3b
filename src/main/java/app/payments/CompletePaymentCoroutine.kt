/*
 * Shows Loading, sends the given payment map as a wallet request through the repository, then
 * hands the result to handlePaymentResult under the view model's current paymentMode.
 */
package app.payments

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import java.util.HashMap

suspend fun PaymentsViewModel.completePayment(paymentCrypt: HashMap<String, String>){
    postState(ScreenState.Loading)
    val result = PaymentsRepositoryHolder.paymentsRepository.sendWalletRequest(paymentCrypt)
    PaymentsViewModel.handlePaymentResult(this, paymentMode, result)
}
