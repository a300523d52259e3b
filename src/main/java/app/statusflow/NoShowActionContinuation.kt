/*
 * Posts a loading state, syncs the booking through the form spec, and turns the result into one
 * final screen state. Success or empty gives the success message, a retryable error is posted as
 * it is, and anything else gives the generic no-show error.
 */
package app.statusflow

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.repository.FormSpecProvider
import java.util.UUID

/**
 * Sends the no-show request for the booking and posts the resulting screen state.
 */
suspend fun NoShowActionViewModel.noShowRequest(bookingUuid: UUID) {
    postState(ScreenState.Loading)

    when (val res: ScreenState = FormSpecProvider.getFormSpec().syncBooking(bookingUuid)) {
        is ScreenState.Success<*>,
        is ScreenState.Empty ->
            postState(ScreenState.Success(R.string.hamburgerMenuFragment_noShowRequest_success))
        is ScreenState.Error -> {
            // Passing the error through keeps its retryable flag for the screen.
            if (res.retryable) {
                postState(res)
            } else {
                postState(ScreenState.Error(message = R.string.hamburgerMenuFragment_noShowRequest_error.getFormattedString()))
            }
        }
        else -> {
            postState(ScreenState.Error(message = R.string.hamburgerMenuFragment_noShowRequest_error.getFormattedString()))
        }
    }
}
