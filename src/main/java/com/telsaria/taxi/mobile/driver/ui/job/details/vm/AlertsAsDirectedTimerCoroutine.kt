/*
 * Runs a once-a-minute loop for an as-directed booking that posts elapsed and limit minutes to the
 * alert view model. Through its event coordinator it sends at most one five-minute warning and one
 * completion event. The loop ends only when the given scope stops being active, so the caller owns
 * cancellation.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.events.AsDirectedCompleteIn5Event
import com.telsaria.taxi.mobile.driver.db.data.events.AsDirectedCompletedEvent
import app.core.TimeSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AlertsAsDirectedTimerCoroutine(
    private val startTime: Long,
    private val model: AlertsViewModel,
    private val timerMinutes: Int,
    private val booking: Booking,
) {
    suspend fun start(scope: CoroutineScope) {
        var lastRemaining: Int? = null
        while (scope.isActive) {
            val currentTime = TimeSync.getSyncedTimeMillis()
            // Whole minutes since startTime, truncated by integer division: 179 seconds gives 2.
            val timePassed = ((currentTime - startTime) / 60000).toInt()
            model.alertState.postValue(
                ScreenState.Success(
                    AlertsViewModel.AsDirectedTime(
                        actualJourneyTime = timePassed,
                        bookingAsDirectedMinutesLimit = timerMinutes
                    )
                )
            )

            val remainingMinutes = timerMinutes - timePassed
            // The first tick has no previous value, so it is taken as one more than now. A
            // threshold then fires on the first tick only if remaining is exactly 5 or exactly 0;
            // starting with 3 left sends no warning.
            val previousRemaining = lastRemaining ?: (remainingMinutes + 1)
            lastRemaining = remainingMinutes

            // Notify when 5 minutes left or 0 is reached or passed since the previous tick.
            // Once past zero, no further notification is sent.
            if (previousRemaining > 5 && remainingMinutes <= 5) {
                model.eventCoordinator.sendNotification(
                    AsDirectedCompleteIn5Event(
                        booking.id,
                        booking.number,
                    )
                )
            }

            if (previousRemaining > 0 && remainingMinutes <= 0) {
                model.eventCoordinator.sendNotification(
                    AsDirectedCompletedEvent(
                        booking.id,
                        booking.number
                    )
                )
            }

            delay(60000)
        }
    }
}
