/*
 * Posts Loading, loads credit cards from the shared payments repository, then posts Balance for
 * any result other than Error.
 */
package com.telsaria.taxi.mobile.driver.ui.payments.vm

import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

internal suspend fun PaymentsViewModel.startMainCCPaymentsFlowCoroutine() {
    postState(ScreenState.Loading)
    val get = PaymentsRepositoryHolder.paymentsRepository
    val loadCreditCards = get.loadCreditCards()
    when (val initResult = loadCreditCards) {
        is ScreenState.Error -> {
            // Set before the error state is posted, so retrying calls startMainCCPaymentsFlow
            // again.
            retryAction = { startMainCCPaymentsFlow() }
            postState(initResult.toInitPaymentError())
        }
        else -> postState(PaymentsViewModel.State.Balance)
    }
}
