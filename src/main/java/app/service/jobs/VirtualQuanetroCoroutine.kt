/*
 * After one polling interval, repeatedly asks the provider for the booking's quanetro readings and
 * saves them. A request is skipped while the stored readings are newer than the interval. The
 * interval is reread before each wait, and the booking is reloaded after it.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import app.core.AppPrefs
import app.core.TimeSync
import app.repository.BookingRepositoryHolder
import app.repository.ProviderHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.UUID

suspend fun runVirtualQuanetroScheduler(bookingUid: UUID) {
    coroutineScope {
        if (!isActive) return@coroutineScope
        // The setting is in seconds. The default of 120 gives 120000 ms.
        var interval = AppPrefs.SettingsStore.preferences.getInt("QUANETRO_POLLING_RATE", 120) * 1000L
        delay(interval)
        var booking = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingUid)
        while (true) {
            // Данные таксометра запрашиваются, только если они не обновлялись дольше интервала опроса.
            val lastUpdateDate = booking?.quanetro?.lastUpdateDate?.time ?: 0L
            // For example, with a last update at 10000 and a 120000 interval, a request is made
            // once synced time passes 130000.
            if (lastUpdateDate + interval < TimeSync.syncedTimeMillis) {
                val screenState = ProviderHolder.getProvider().loadQuanetroReadings(bookingUid)
                if (screenState is ScreenState.Success<*>) {
                    // Successful results that are not QuanetroData are ignored.
                    val data = screenState.data as? QuanetroData
                    data?.let { BookingRepositoryHolder.getBookingRepository().saveQuanetroData(bookingUid, it) }
                }
            }
            // The loop has no exit condition of its own, so cancellation is checked here as well
            // as in delay.
            if (!isActive) return@coroutineScope
            interval = AppPrefs.SettingsStore.preferences.getInt("QUANETRO_POLLING_RATE", 120) * 1000L
            delay(interval)
            booking = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingUid)
        }
    }
}
