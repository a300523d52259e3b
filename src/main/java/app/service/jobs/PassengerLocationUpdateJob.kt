/*
 * Polls the passenger's location for the active booking while both a stored flag and the booking
 * allow it. While the service is at least CREATED, it waits for a first device location. Then, on
 * each driver-settings emission, it switches to the active-bookings flow. collectLatest cancels
 * the running poll loop whenever a new booking value arrives. Each round waits out the rest of the
 * polling interval since the stored last-update time and then asks the provider to update. When
 * the loop ends, a cached location is cleared by emitting null.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.core.AppPrefs
import app.core.TimeSync
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import app.location.LocationLiveData
import app.repository.BookingRepositoryHolder
import app.repository.FetchPassengerLocation
import app.repository.PaymentsRepositoryHolder2
import app.repository.ProviderHolder
import util.BooleanUtils
import kotlin.math.min

/**
 * Опрос местоположения пассажира с заданным интервалом, пока оно доступно для заказа.
 */
class PassengerLocationUpdateJob(private val service: MainForegroundService) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        // The block is cancelled when the service drops below CREATED. It reruns from the start,
        // including the wait for a location, when the service returns.
        service.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // ждём первого значения
            LocationLiveData.instance.asFlow().first()

            // transformLatest restarts the booking subscription on every settings emission. The
            // settings value itself is not read.
            PaymentsRepositoryHolder2.getPaymentsRepository().driverSettingsFlow()
                .transformLatest { emitAll(BookingRepositoryHolder.getBookingRepository().observeActiveBookings()) }
                .collectLatest { booking ->
                    while (AppPrefs.preferences.getBoolean("PASSENGER_LOCATION_AVAILABLE", false)
                        && BooleanUtils.isTrue(booking?.isPassengerLocationAvailable())) {
                        val pollingRate = AppPrefs.SettingsStore.preferences
                            .getInt("PASSENGER_LOCATION_POLLING_RATE", 10) * 1000L
                        val lastUpdateTime = AppPrefs.preferences
                            .getLong("PASSENGER_LOCATION_LAST_UPDATE_TIME", 0L)
                        // Example: with a rate of 10000 ms and the last update 4000 ms ago, the
                        // rest is 6000. At 15000 ms ago, min caps the elapsed time and the rest is
                        // 0. A clock earlier than the stored time gives a rest longer than the
                        // rate.
                        val pollingRestTime = pollingRate - min(pollingRate,
                            TimeSync.getSyncedTimeMillis() - lastUpdateTime)

                        if (pollingRestTime > 0) {
                            delay(pollingRestTime)
                        }
                        if (isActive) {
                            val syncManager = ProviderHolder.getProvider()
                            syncManager.updatePassengerLocation(booking!!, FetchPassengerLocation(syncManager, booking)::invoke)
                        } else {
                            break
                        }
                    }

                    // Сброс state у passengerLocation
                    val syncManager = ProviderHolder.getProvider()
                    // Null is emitted only when the last cached value is non-null, so a reset is
                    // never repeated.
                    syncManager.passengerLocations.replayCache.lastOrNull()?.let {
                        syncManager.passengerLocations.emit(null)
                    }
                }
        }
    }
}
