/*
 * Loads the reasons of one type for a booking screen and, for cancel reasons, keeps telling the UI
 * whether cancelling is allowed yet. The init coroutine posts Loading, reads the reasons from the
 * local database, may append a custom decline reason, and picks the first one as selected. For
 * CANCEL it loads the booking and starts a child loop that posts either CancelUnavailable with a
 * formatted time or CancelAvailable each second. Other types get Success straight after the
 * reasons are read.
 */
package com.telsaria.taxi.mobile.driver.ui.job.allocate.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.repository.BookingRepositoryHolder
import app.repository.BaseRepository
import app.repository.PaymentsRepositoryHolder2
import app.common.getFormattedString
import time.minutesPart
import time.secondsPart
import app.viewmodel.BaseViewModel
import java.util.UUID

class SelectReasonDataViewModel(
    val bookingId: UUID,
    val reasonType: Reason.Type,
) : BaseViewModel() {

    /**
     * Null until the init coroutine finishes the database read.
     */
    var reasons: List<Reason>? = null
    /**
     * Starts as the first loaded reason, or null when the list is empty.
     */
    var selectedReason: Reason? = null

    init {
        launch {
            postState(ScreenState.Loading)

            // Initializes the lazy repository before the reasons are queried.
            BaseRepository.database
            var reasons = BaseRepository.getDatabase().reasonDao().getReasons(reasonType)

            // The appended reason is built with type DECLINE, which matches because
            // shouldOfferCustomReason returns true only for DECLINE.
            if (shouldOfferCustomReason()) {
                reasons = reasons.toMutableList().apply { add(Reason.customReason(Reason.Type.DECLINE)) }
            }
            this@SelectReasonDataViewModel.reasons = reasons
            selectedReason = this@SelectReasonDataViewModel.reasons?.firstOrNull()

            if (reasonType == Reason.Type.CANCEL) {
                val booking: Booking? = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)

                // If no booking is found, no state is posted after Loading.
                if (booking != null) {
                    launch {
                        while (isActive) {
                            val time = booking.coaTimerDelay
                            if (time > 0) {
                                // Minutes and seconds of the remaining delay go into the
                                // common_time string, which is then wrapped in the not-available
                                // message.
                                val timeString = getFormattedString(arrayOf<Any>(time.minutesPart(false), time.secondsPart()),
                                    R.string.common_time)
                                postState(State.CancelUnavailable(getFormattedString(arrayOf<Any>(timeString), R.string.hamburgerMenuFragment_coa_noAvailableMsg)))
                            } else {
                                // cancel() only marks this child job as cancelled, so
                                // CancelAvailable below is still posted; the delay that follows
                                // then throws and ends the loop.
                                cancel()
                                postState(State.CancelAvailable)
                            }
                            delay(1000)
                        }
                    }
                }
            } else {
                postState(ScreenState.Success(Unit))
            }
        }
    }

    private suspend fun shouldOfferCustomReason(): Boolean {
        if (reasonType != Reason.Type.DECLINE) return false
        val repository = PaymentsRepositoryHolder2.getPaymentsRepository()
        // A missing settings object or a null flag both count as disabled.
        return repository.awaitDriver().settings?.enableCustomReason == true
    }

    /**
     * These states extend ScreenState, so the cancel screen gets them through the same postState
     * channel as Loading and Success.
     */
    sealed class State : ScreenState() {
        class CancelUnavailable(val message: String) : State()
        object CancelAvailable : State()
    }
}
