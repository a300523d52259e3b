/*
 * Turns GPS state changes into stability-issue reports. OFF and UNAVAILABLE each launch a report
 * in the service's lifecycle scope, so pending reports are cancelled when the service is
 * destroyed. Null and all other states are ignored.
 */
package app.service.jobs

import androidx.lifecycle.lifecycleScope
import app.location.GpsState
import app.repository.FormSpecProvider.getFormSpec as getStabilityRepository
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.launch

/**
 * Implements the function type, so an instance can be passed wherever a GPS state callback is
 * expected.
 */
class GpsStatusHandler(private val service: MainForegroundService) : (GpsState?) -> Unit {

    override fun invoke(state: GpsState?) {
        when (state) {
            // Each event launches its own report, so repeated OFF events are reported repeatedly.
            GpsState.OFF -> service.lifecycleScope.launch {
                getStabilityRepository()
                    .reportIssue(StabilityIssue.Type.GPS_OFF)
            }
            GpsState.UNAVAILABLE -> service.lifecycleScope.launch {
                getStabilityRepository()
                    .reportIssue(StabilityIssue.Type.GPS_UNAVAILABLE)
            }
            else -> {}
        }
    }
}
