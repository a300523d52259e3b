/*
 * Turns the service's location updates into a stream of mock-location flags and reports a
 * MOCK_LOCATION stability issue each time that flag changes to true. run only suspends and keeps
 * collecting, so it needs its own coroutine.
 */
package app.service.jobs

import androidx.lifecycle.asFlow
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import app.common.isMockLocation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import app.repository.FormSpecProvider.getFormSpec as issueRepository

class IssueEventsObserver(
    private val service: MainForegroundService
) {

    object MockLocationCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values report nothing, so going back to real locations clears nothing here.
            if (value) {
                val issues = issueRepository()
                issues.reportIssue(StabilityIssue.Type.MOCK_LOCATION)
            }
        }
    }

    suspend fun run() {
        // null is the value of a request that found no location fix: nothing to check
        val locationSource = service.viewModel.location.asFlow().filterNotNull()

        // Because of distinctUntilChanged, a run of mock fixes reports once: true, true, false,
        // true gives two reports.
        flow {
            locationSource.collect {
                emit(it.isMockLocation())
            }
        }
            .distinctUntilChanged()
            .collect(MockLocationCollector)
    }
}
