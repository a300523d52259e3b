/*
 * Watches the active booking and keeps one quanetro scheduler job on the service, starting the
 * virtual or bluetooth schedule for the booking's id, or stopping it. The job lives in the
 * service's quanetroJob field, so each branch cancels the previous job before replacing or
 * clearing it.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import logging.Logger
import app.util.isTrue

class VirtualQuanetroJobCoroutine(private val service: MainForegroundService) {
    suspend operator fun invoke() {
        service.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Only emissions whose booking id differs from the previous one reach the collector,
            // so flag or bluetooth changes on the same booking do not restart the scheduler.
            BookingRepositoryHolder.getBookingRepository().observeActiveBookings().distinctUntilChangedBy { it?.id }.collect { booking ->
                if (booking?.isVirtualQuanetroEnable().isTrue) {
                    // Virtual mode wins when both quanetro flags are set.
                    val id = booking!!.id
                    Logger.info("Start virtual quanetro scheduler")
                    service.quanetroJob?.cancel()
                    service.quanetroJob = service.lifecycleScope.launch {
                        MainForegroundService.runVirtualQuanetroSchedule(id)
                    }
                } else if (booking?.isHardwareQuanetroEnable().isTrue && MainForegroundService.isBluetoothQuanetroConnected()) {
                    val id = booking!!.id
                    Logger.info("Start bluetooth quanetro scheduler")
                    service.quanetroJob?.cancel()
                    service.quanetroJob = service.lifecycleScope.launch {
                        MainForegroundService.runBluetoothQuanetroSchedule(id)
                    }
                } else {
                    // No booking or no usable quanetro: stop any running scheduler.
                    Logger.info("Stop quanetro scheduler")
                    service.quanetroJob?.cancel()
                    service.quanetroJob = null
                }
            }
        }
    }
}
