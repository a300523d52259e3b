/*
 * Builds the state for a warning that the driver's balance is being recalculated. loadData
 * suspends until the driver record and a non-null balance are both available, then posts the
 * driver's name and a message.
 */
package com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm

import app.repository.PaymentsRepositoryHolder
import app.repository.PaymentsRepositoryHolder2
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class BalanceRecalculatingWarningViewModel : BaseViewModel() {

    /** The driver's name and the server's message on the balance being recalculated. */
    suspend fun loadData() {
        val driver = PaymentsRepositoryHolder2.paymentsRepository.driverFlow().first()
        val balance = PaymentsRepositoryHolder.paymentsRepository.driverBalance.filterNotNull().first()
        // The Stripe Connect message is used when present; otherwise the general message is used,
        // and a missing one becomes an empty string.
        postState(State(driver.name, balance.additionalStripeConnectMessage ?: balance.additionalMessage.orEmpty()))
    }

    data class State(
        val driverName: String,
        val message: String
    ) : ScreenState()
}
