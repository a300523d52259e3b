/*
 * Waits the configured connection timeout, then clears the service's instruction job and reports a
 * quanetro-off issue.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.coordinator.PrefsHolder
import app.repository.FormSpecProvider.getFormSpec as getStabilityRepository
import kotlinx.coroutines.delay

suspend fun sendStabilityIssueQuanetroOffDelayed(service: MainForegroundService) {
    // The timeout is stored in seconds, so 30 gives 30000 ms. A missing key gives 0, and the
    // report is sent immediately.
    val delayMs = PrefsHolder.preferences.getInt("CONNECTION_TIMEOUT", 0) * 1000L
    delay(delayMs)

    service.instructionJob = null
    getStabilityRepository()
        .reportIssue(StabilityIssue.Type.QUANETRO_OFF)
}
