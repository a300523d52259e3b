package com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm

import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * State for the balance recalculation warning, carrying the driver name and message text.
 */
class BalanceRecalculatingWarningViewModel : BaseViewModel() {

    data class State(
        val driverName: String,
        val message: String
    ) : ScreenState()
}
