/*
 * Asks the booking repository to refresh the flight ETA and turns the reply into UI state. With a
 * returned ETA it chooses a confirmed or updated message, stores the ETA, restarts the period
 * timer and shows the result with the update button disabled until that timer fires. A success
 * without an ETA, or an error, posts an error message instead.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.repository.BookingRepositoryHolder
import app.util.DateUtils
import providers.ComponentHolder

internal class FlightEtaUpdateJob(private val viewModel: FlightETAViewModel) {
    suspend operator fun invoke() {
        // bookingId must be set before this runs; a null id throws here.
        val networkResult = BookingRepositoryHolder.getBookingRepository().updateFlightEta(viewModel.bookingId!!)
        with(viewModel) {
            when (networkResult) {
                is RestResponse.Success -> {
                    val serverEta = networkResult.data?.eta
                    if (serverEta != null) {
                        // The comparison uses the ETA held before this update, so a date accepted
                        // by isSameDate gives the confirmed message and any other gives the
                        // updated one.
                        val infoMessage = if (DateUtils.isSameDate(serverEta, eta)) {
                            ComponentHolder.component.getString(R.string.jobDetails_flightETAView_confirmedMsd)
                        } else {
                            ComponentHolder.component.getString(R.string.jobDetails_flightETAView_updatedMsd)
                        }
                        eta = serverEta
                        // Cancelling the earlier timer first keeps only one countdown running
                        // after repeated updates.
                        etaJob?.cancel()
                        etaJob = launch(block = FlightEtaPeriodTimerJob(viewModel)::invoke)
                        postState(
                            ScreenState.Success(
                                data = FlightETAViewModel.UiState(flightNumber = flightNumber, eta = serverEta, updateButtonEnabled = false, message = infoMessage)
                            )
                        )
                    } else {
                        postUiState(ComponentHolder.component.getString(R.string.flightWidget_error_message))
                    }
                }
                is RestResponse.Error -> {
                    // The server's message is shown when present; otherwise the generic network
                    // error text is used.
                    postUiState(networkResult.message ?: getFormattedString(resId = R.string.networkError))
                }
            }
        }
    }
}
