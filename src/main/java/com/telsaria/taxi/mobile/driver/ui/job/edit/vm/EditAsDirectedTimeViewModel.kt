/*
 * Loads a booking's as-directed minutes and their upper limit, then posts Success for the editor.
 */
package com.telsaria.taxi.mobile.driver.ui.job.edit.vm

import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import time.TimeUtils
import java.util.UUID

class EditAsDirectedTimeViewModel(val bookingId: UUID) : BaseViewModel() {
    var asDirectedTime: Int = 0
    /**
     * 1439 is one minute short of a day, used until the journey settings give a limit.
     */
    var maxAsDirectedMinutes: Int = (24 * 60) - 1

    init {
        launch {
            BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)?.let { booking ->
                booking.journey.settings?.let { settings ->
                    maxAsDirectedMinutes = settings.maxAsDirectedMinutes
                }
                // Without a stored value, uses the span from completing the first stop to arriving
                // at the last, converted by TimeUtils.convertMillis.
                asDirectedTime = booking.journey.actualAsDirectedMinutes ?: TimeUtils.convertMillis(
                        booking.lastStop.arrivedDate()!!.time - booking.firstStop.completedDate()!!.time, false).toInt()
            }
            // Posted even when the booking is not found, leaving the defaults.
            postState(ScreenState.Success(Unit))
        }
    }

    sealed class State : ScreenState() {
        object AsDirectedTimeUpdated : State()
    }
}
