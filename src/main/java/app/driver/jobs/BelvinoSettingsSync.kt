/*
 * Extends booking sync with app-specific rules. Promise bookings are matched using the base's
 * recentUpdatesOnly option. After the base settings are stored, app-specific settings fields are
 * copied into PrefsHolder's in-memory values and written to shared preferences. The stored accept
 * timeout is what BelvinoRepository uses for its confirmation deadline.
 */
package app.driver.jobs

import util.BooleanUtils as BooleanExt
import app.coordinator.PrefsHolder
import app.repository.BookingSyncService
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.settings.CommonSettings
import com.telsaria.taxi.mobile.driver.cylatra.db.data.isPromise
import com.telsaria.taxi.mobile.driver.cylatra.db.data.settings.CylatraCommonSettings

class BelvinoSettingsSync : BookingSyncService() {
    override fun containsBooking(dbBookings: List<Booking>, booking: Booking, completed: Boolean): Boolean {
        // The completed argument is not passed on. The third argument is true only when
        // isPromise() yields true, and a null result counts as false through isTrue.
        return super.containsBooking(dbBookings, booking, recentUpdatesOnly = BooleanExt.isTrue(booking.isPromise()))
    }

    override suspend fun storeSettings(settings: CommonSettings) {
        // Base settings are saved first; the extra fields below apply only when the settings are
        // CylatraCommonSettings.
        super.storeSettings(settings)
        if (settings is CylatraCommonSettings) {
            PrefsHolder.TorlaTixSettings.pelmeVikEnabled.let { oldValue ->
                PrefsHolder.TorlaTixSettings.pelmeVikEnabled = BooleanExt.orFalse(settings.enablePelmeVikInDoingJob)
                with(PrefsHolder.preferences.edit()) {
                    putBoolean("ENABLE_HEAT_ZONES_IN_DOING_JOB", PrefsHolder.TorlaTixSettings.pelmeVikEnabled)
                    // commit writes synchronously on the calling thread before the next setting is
                    // handled.
                    commit()
                }
            }
            PrefsHolder.EmptyTimeSettings.enabled.let { oldValue ->
                PrefsHolder.EmptyTimeSettings.enabled = settings.enableEmptyTime
                with(PrefsHolder.preferences.edit()) {
                    putBoolean("ENABLE_EMPTY_TIME", settings.enableEmptyTime)
                    commit()
                }
                // tryEmit hands the new flag to collectors of enabledFlow without suspending.
                PrefsHolder.EmptyTimeSettings.enabledFlow.tryEmit(settings.enableEmptyTime)
            }
            // Seconds become milliseconds in Long arithmetic, so 45 becomes 45000 without Int
            // overflow for large values.
            PrefsHolder.EmptyTimeSettings.timeoutMillis = settings.emptyTimeConnectionTimeout * 1000L
            with(PrefsHolder.preferences.edit()) {
                putLong("EMPTY_TIME_CONNECTION_TIMEOUT", PrefsHolder.EmptyTimeSettings.timeoutMillis)
                commit()
            }
            PrefsHolder.BelviNoSettings.acceptTimeoutSeconds.let { oldValue ->
                PrefsHolder.BelviNoSettings.acceptTimeoutSeconds = settings.belvinoAcceptTimeout
                with(PrefsHolder.preferences.edit()) {
                    putInt("BELVINO_ACCEPT_TIMEOUT", settings.belvinoAcceptTimeout)
                    commit()
                }
            }
            PrefsHolder.PromiseSettings.promiseThresholdMeters.let { oldValue ->
                PrefsHolder.PromiseSettings.promiseThresholdMeters = settings.promiseArrivedThresholdMeters
                with(PrefsHolder.preferences.edit()) {
                    putInt("PROMISE_ARRIVED_THRESHOLD_METERS", settings.promiseArrivedThresholdMeters)
                    commit()
                }
            }
        }
    }
}
