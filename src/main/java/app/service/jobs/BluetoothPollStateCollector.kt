/*
 * Turns each quanetro-required flag into starting or stopping the service's bluetooth jobs, which
 * are held in job fields on the service. False stops polling and drops any pending instruction
 * job. True with no device found launches one delayed instruction job. True with a device cancels
 * that instruction job, then starts polling and replaces the connection observer and license jobs.
 */
package app.service.jobs

import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import logging.LogMasker

class BluetoothPollStateCollector(
        private val service: MainForegroundService
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Looked up on every value, but only the last branch uses it, and there it cannot be null
        // because the middle branch takes the null case.
        val device = AppPrefs2.QuanetroDeviceFinder.findQuanetroDevice()
        if (!value) {
            LogMasker.get().logWarning("Bluetooth quanetro disabled, stop polling")
            service.stopBluetoothQuanetroPollJob()
            service.instructionJob?.cancel()
            service.instructionJob = null
        }
        else if (value && device == null) {
            LogMasker.get().logWarning("Bluetooth quanetro required, but doesn’t paired")
            // Repeated true values while no device is found launch no second instruction job.
            if (service.instructionJob == null) {
                service.instructionJob = service.lifecycleScope.launch {
                    sendStabilityIssueQuanetroOffDelayed(service)
                }
            }
        } else {
            LogMasker.get().logWarning("Bluetooth quanetro required, start polling")
            service.instructionJob?.cancel()
            service.instructionJob = null

            // This job is kept in no field, so nothing in this collector can cancel it later.
            service.lifecycleScope.launch {
                BluetoothPollCoroutine(device!!).run()
            }
            service.bluetoothQuanetroPollJob?.cancel()
            service.bluetoothQuanetroPollJob = service.lifecycleScope.launch {
                ObserveQuanetroConnectionJob(service).run()
            }

            service.locationJob?.cancel()
            // A fresh SupervisorJob becomes this job's parent in place of the lifecycle scope's
            // job, so it is cancelled through locationJob.
            service.locationJob = service.lifecycleScope.launch(SupervisorJob()) {
                LicenseStateCoroutine(service).run(this)
            }.apply {
                // Runs on normal completion and on cancellation alike, but relaunches the status
                // controller only in the CREATED state.
                invokeOnCompletion {
                    if (service.lifecycle.currentState == Lifecycle.State.CREATED) {
                        service.relaunchJobStatusController()
                    }
                }
            }
        }
    }

}
