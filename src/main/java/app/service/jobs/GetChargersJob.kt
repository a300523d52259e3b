/*
 * Runs the chargers availability watch while the service is at least CREATED, restarting it each
 * time that state is reached again.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telsaria.taxi.mobile.driver.service.MainForegroundService

class GetChargersJob(
        private val service: MainForegroundService)
{

    suspend fun run() {
        service.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ChargersAvailabilityJob(service).run()
        }
    }

}
