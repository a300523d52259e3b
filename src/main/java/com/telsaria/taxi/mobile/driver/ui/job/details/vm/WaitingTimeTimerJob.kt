/*
 * Recomputes the waiting-time timer for one stop of a booking once a second while the given scope
 * is active, and posts each reading to the TimersViewModel. Each tick chooses one of three
 * readings: the time relative to a pre-booked start that is still ahead, the elapsed waiting time
 * minus the free allowance, or the free-waiting countdown. Only the countdown reading is flagged
 * true.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import app.core.AppPrefs
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class WaitingTimeTimerJob(
        private val model: TimersViewModel,
        private val booking: Booking,
        private val stop: Stop) {

    suspend fun runLoop(scope: CoroutineScope) {
        while (scope.isActive) {
            val now = TimeSync.now()
            val timerData = when {
                // The difference is negative here, because now is before the booking date.
                stop.isFirstStop() && !booking.asap && now.before(booking.date) -> { //before the booking start: time left until it
                    TimersViewModel.timerDataFor(now.time - booking.date.time, false)
                }
                !AppPrefs.preferences.getBoolean("ENABLE_FREE_WAITING_TIME_COUNTDOWN", false) || stop.freeWaitingTime == 0 || TimersViewModel.countdownMillis(booking, stop, now) <= 0L -> { //free waiting time countdown disabled or over
                    // Stored waiting minutes plus the time since arrival, minus free minutes. For
                    // example, 2 stored minutes, arrival 90 s ago and 3 free minutes give 120000 +
                    // 90000 − 180000 = 30000 ms. With no arrival date the elapsed part is 0.
                    val value = booking.calculateStopWaitingTime(stop) * 60_000L + (stop.arrivedDate()?.let { arrivedDate ->
                        val nowMinusStart =
                                if (booking.asap || !stop.isFirstStop() || !arrivedDate.before(booking.date)) now.time - arrivedDate.time //stop arrived date
                                else now.time - booking.date.time // or booking start date
                        // An early arrival at a pre-booked first stop counts only from the booking
                        // start.
                        nowMinusStart
                    } ?: 0L) - stop.freeWaitingTime * 60_000L
                    TimersViewModel.timerDataFor(value, false)
                }
                else -> {
                    TimersViewModel.timerDataFor(TimersViewModel.countdownMillis(booking, stop, now), true)
                }
            }
            model.postState(timerData)
            // The loop repeats after one second and ends once the scope is no longer active.
            delay(1000L)
        }
    }
}
