/*
 * Sends the driver's location to the server over and over, with a configurable pause between
 * sends, for as long as the service's lifecycle allows.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.core.AppPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.repository.DriverLocationRepository
import app.repository.SharedHolder

class LocationJob(
    private val service: MainForegroundService
) {
    suspend fun run(){
        // Runs the polling loop while the service is at least STARTED
        service.repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (isActive) {
                // The repository is looked up again on each pass instead of being kept.
                val locationRepository = SharedHolder.lazyShared.value as DriverLocationRepository
                locationRepository.sendLocationToServer2()
                // The rate is in seconds and is read on every pass, so a changed setting applies
                // to the next wait; the default 15 gives 15000 ms.
                val time = AppPrefs.SettingsStore.preferences.getInt("LOCATION_POLLING_RATE", 15)
                delay(time * 1000L)
            }
        }
    }
}
