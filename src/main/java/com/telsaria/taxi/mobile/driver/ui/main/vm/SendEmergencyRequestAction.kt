/*
 * Sends an emergency request by syncing the current booking, and posts the outcome to the view
 * model as a screen state. If checkDriver is set and the driver needs confirmation, it posts a
 * confirmation state and returns before any sync takes place.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.util.isTrue
import app.repository.FormSpecProvider
import app.repository.PaymentsRepositoryHolder2.getPaymentsRepository as paymentsRepository

class SendEmergencyRequestAction(
    private val checkDriver: Boolean,
    private val model: EmergencyRequestViewModel,
)  {
    suspend operator fun invoke() {
        if (checkDriver.isTrue()) {
            // The driver is awaited only when checkDriver is true, so an unchecked request never
            // waits on driver data.
            if (paymentsRepository().awaitDriver().isEmergencyConfirmationRequired()) {
                model.postState(EmergencyRequestViewModel.State.ConfirmEmergencyRequest)
                return
            }
        }
        val result = FormSpecProvider.getFormSpec().syncCurrentBooking()
        // Both a success and an empty result count as delivered. Either one is replaced by a fixed
        // success message resource.
        val state: ScreenState = if (result is ScreenState.Success<*> || result is ScreenState.Empty) {
            ScreenState.Success(R.string.hamburgerMenuFragment_emergencyRequest_success)
        } else if (result is ScreenState.Error && result.isDisplayable) {
            result
        } else {
            ScreenState.Error(message = getFormattedString(resId = R.string.hamburgerMenuFragment_emergencyRequest_error))
        }
        model.postState(state)
    }
}
