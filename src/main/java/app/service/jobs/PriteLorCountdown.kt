/*
 * Counts down from seconds to zero, publishing each remaining value through
 * PriteLorTracker.countdownSeconds about once a second, then has the tracker change the status for
 * the event and booking.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import kotlinx.coroutines.delay
import logging.Logger

class PriteLorCountdown(
    private val seconds: Int,
    private val service: PriteLorTracker,
    private val event: PriteLorEvent,
    private val booking: Booking
) {
    suspend fun run() {
        // A negative count skips the countdown, and the status changes at once.
        if (seconds >= 0) {
            var time = seconds
            do {
                Logger.log("Relate to area: countdown, $time")
                PriteLorTracker.countdownSeconds.tryEmit(time)
                // There is no wait after emitting 0, so 3 emits 3, 2, 1, 0 over three seconds.
                if (time > 0) {
                    delay(1000L)
                }
                time -= 1
            } while (time >= 0)
        }

        service.changeStatusAndEmit(event, booking)
    }
}
