/*
 * Runs a once-a-second loop that turns the booking's remaining no-show delay into a formatted
 * message and posts it to the view model. When the delay runs out, it posts the available state
 * instead. Because startTimer is a member extension on CoroutineScope, the caller runs it on its
 * own scope, and that scope is what gets cancelled.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import time.minutesPart
import time.secondsPart

class BookingContinuation(
    private val booking: Booking,
    private val model: NoShowDataViewModel,
) {
    // Updates the no-show countdown once a second until the delay has run out.
    suspend fun CoroutineScope.startTimer() {
        while (isActive) {
            // The delay is re-read on every pass, so each tick shows the current remaining time.
            val coaOffset = booking.coaTimerDelay
            if (coaOffset > 0) {
                val message = getFormattedString(
                    coaOffset.minutesPart(withinHour = false),
                    coaOffset.secondsPart(),
                    resId = R.string.common_time
                )
                val delayMessage = getFormattedString(
                    message,
                    resId = R.string.hamburgerMenuFragment_noShowRequest_noAvailableMsg
                )
                model.postState(NoShowDataViewModel.State.NoShowUnavailable(delayMessage))
            } else {
                // This cancels the caller's scope, not just the loop. The available state is
                // posted first, and then the cancellable delay below ends the loop.
                cancel()
                model.postState(NoShowDataViewModel.State.NoShowAvailable)
            }
            delay(1000)
        }
    }
}
