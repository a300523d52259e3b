/*
 * Starts or stops the chargers polling loop as the availability flag turns on or off, and keeps
 * the running loop in the service's updateJob field.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import logging.LogMasker

class ChargersPollToggle(
        private val service: MainForegroundService
) : FlowCollector<Boolean> {

    override suspend fun emit(availability: Boolean) {
        if (availability) {
            // A non-null updateJob means a loop exists, so repeated true values start none.
            if (service.updateJob == null) {
                LogMasker.get().logWarning("Start get chargers polling")
                service.updateJob = service.lifecycleScope.launch {
                    ChargersPollLoop(this).run()
                }
            }
        } else {
            if (service.updateJob?.isActive == true) {
                LogMasker.get().logWarning("Stop get chargers polling")
                service.updateJob?.cancel()
            }
            // Cleared even if the job had already ended, so the next true value launches a fresh
            // loop.
            service.updateJob = null
        }
    }

}
