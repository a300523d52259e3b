/*
 * Tracks the flight arrival info of the active booking and posts a UiState with flight number, ETA
 * and whether an update may be requested. The init collector copies booking id, ETA check period,
 * flight number and ETA into the mutable fields. postUiState later reuses those fields to post a
 * state that carries a message.
 */
package app.jobdetails2

import app.common.getFormattedString
import app.repository.BookingRepositoryHolder
import app.util.isTrue
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import java.util.Date
import java.util.UUID

class FlightETAViewModel : BaseViewModel() {

    data class UiState(
        val flightNumber: String?,
        val eta: Date?,
        val updateButtonEnabled: Boolean,
        val message: String? = null,
        val loading: Boolean = false
    )

    var bookingId: UUID? = null
    var etaPeriodMinutes: Long = 0
    var flightNumber: String? = null
    var eta: Date? = null
    /**
     * While this job is active, the posted states disable the update button.
     */
    var etaJob: Job? = null

    init {
        launch {
            // Emissions are deduplicated on flight number concatenated with ETA, so other booking
            // changes never reach collect; a null part joins as the text "null".
            BookingRepositoryHolder.getBookingRepository().observeActiveBookings()
                .filterNotNull()
                .distinctUntilChangedBy { it.getArrivalInfo()?.number + it.getArrivalInfo()?.eta }
                .collect { booking ->
                    if (booking.id != bookingId) {
                        // The job is cancelled only when the booking changes, so a running ETA job
                        // survives flight updates for the same booking.
                        etaJob?.cancel()
                    }

                    bookingId = booking.id
                    etaPeriodMinutes = booking.checkEtaPeriodMinutes()
                    flightNumber = booking.getArrivalInfo()?.number
                    eta = booking.getArrivalInfo()?.eta

                    // The button is enabled only while no ETA job is running, so a null job gives
                    // true.
                    postState(ScreenState.Success(UiState(flightNumber, eta, !etaJob?.isActive.isTrue())))
                }


        }


    }

    /**
     * Always re-enables the button; a null message falls back to the network error string.
     */
    fun postUiState(message: String?) {
        postState(ScreenState.Success(UiState(flightNumber, eta, true, message
                ?: getFormattedString(R.string.networkError))))
    }

}
