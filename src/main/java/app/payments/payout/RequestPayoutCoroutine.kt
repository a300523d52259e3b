/*
 * Requests a payout of the current amount, showing Loading first and then whichever screen state
 * the payments repository returns.
 */
package app.payments.payout

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel
import java.math.BigDecimal

internal suspend fun requestPayoutCoroutine(viewModel: RequestPayoutViewModel) {
    // A null amount returns at once and leaves the state unchanged.
    val amount: BigDecimal = viewModel.amountFlow.value ?: return
    viewModel.state.value = ScreenState.Loading
    val isInstant: Boolean = viewModel.processing.value
    viewModel.state.value = PaymentsRepositoryHolder.getPaymentsRepository().requestPayout(amount, isInstant)
}
