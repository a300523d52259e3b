/*
 * Every three seconds until cancelled, pushes the live fare breakdown into the stored booking, but
 * only once the booking's status counts as on-way or later. With no connected device, or a meter
 * that is neither active nor stopped, the stored readings are reset to zeros. Otherwise distance,
 * elapsed seconds and fare are written.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.enums.DistanceUnit
import app.core.AppPrefs
import app.core.TimeSync
import app.lazy2.LazyHolder
import app.repository.BookingRepositoryHolder
import app.text2.MeterState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.UUID

suspend fun runBluetoothQuanetroScheduler(bookingUid: UUID) {
    coroutineScope {
        while (isActive) {
            // The breakdown is read fresh on every tick, before the booking is loaded.
            val currentFare = LazyHolder.getInstance().currentBreakdown()
            val bookingRepository = BookingRepositoryHolder.getBookingRepository()
            val booking = bookingRepository.loadBooking(bookingUid)
            // A missing booking, or one still before on-way, is skipped and nothing is written
            // that tick.
            if (booking != null && booking.status.isOnWayOrNext) {
                if (!LazyHolder.getInstance().isConnected()) {
                    bookingRepository.saveQuanetroData(bookingUid, QuanetroData.zeros())
                } else {
                    if (LazyHolder.getInstance().isMeterActive || LazyHolder.getInstance().meterStateFlow.replayCache[0] == MeterState.Stopped) {
                        // Raw distance is treated as metres and divided per unit. For example,
                        // 5000 becomes 5.0 in kilometres or about 3.107 in miles.
                        val distance = currentFare.distance.toDouble() / when (AppPrefs.SettingsStore.distanceUnit) {
                            DistanceUnit.KILOMETER -> 1_000.0
                            DistanceUnit.MILE -> 1_609.344
                        }
                        // Elapsed time counts from the first history entry at on-way or later. If
                        // there is none, it stays null. Each instant is truncated to seconds
                        // separately, so 1000.9 s minus 400.2 s gives 600.
                        val startCourseDate = booking.executionHistory.firstOrNull { it.status.isOnWayOrNext }?.date
                        val elapsedTime = startCourseDate?.let { start ->
                            (TimeSync.now().time / 1000L).toInt() - (start.time / 1000L).toInt()
                        }
                        bookingRepository.updateQuanetro(
                            bookingUid, distance, elapsedTime, currentFare.fare)
                    } else {
                        bookingRepository.saveQuanetroData(bookingUid, QuanetroData.zeros())
                    }
                }
            }
            // This delay is also where cancellation ends the loop.
            delay(3000L)
        }
    }
}
