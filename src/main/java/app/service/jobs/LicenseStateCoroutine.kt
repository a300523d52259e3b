/*
 * Watches the Bluetooth connection state and, on a change to CONNECTED, launches a license check
 * in the given scope. The check tries up to three times, ten seconds apart, and cancels the
 * service's locationJob once a check succeeds. Any other state cancels the running check. The
 * collector and run share the job through a Ref holder.
 */
package app.service.jobs

import app.lazy2.LazyHolder
import app.text2.BluetoothConnectionState
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.LogMasker

class LicenseStateCoroutine(private val service: MainForegroundService) {

    suspend fun run(scope: CoroutineScope) {
        // Keeps the check job across emissions, so the collector can tell whether one was already
        // launched.
        val licenseCheckJobRef = Ref.ObjectRef<Job?>()
        LazyHolder.getInstance().connectionState
            .distinctUntilChanged()
            .collect(LicenseStateCollector(licenseCheckJobRef, scope, service))

    }

    private class LicenseStateCollector(
        private val licenseCheckJobRef: Ref.ObjectRef<Job?>,
        private val scope: CoroutineScope,
        private val service: MainForegroundService
    ) : FlowCollector<BluetoothConnectionState> {

        override suspend fun emit(state: BluetoothConnectionState) {

            if (state == BluetoothConnectionState.CONNECTED) {
                // No second check is launched while a job reference is held.
                if (licenseCheckJobRef.element != null) {
                    return
                }

                licenseCheckJobRef.element = scope.launch {
                    var attempt = 0
                    // Runs attempts 0, 1 and 2, and the job ends quietly after three failures.
                    while (attempt < 3) {
                        LogMasker.instance.logWarning("Try check quanetro license (#$attempt)")
                        val licenseResult = LazyHolder.getInstance().checkLicense()
                        if (licenseResult) {
                            // The license is confirmed: the service job is stopped
                            service.locationJob?.cancel()
                            return@launch
                        }

                        // The wait also follows the last failed attempt before the loop exits.
                        delay(10000L)
                        attempt++
                    }
                }

            } else {
                // A disconnect or any other state stops a check that is still waiting or running.
                licenseCheckJobRef.element?.cancel()
            }
        }
    }
}
