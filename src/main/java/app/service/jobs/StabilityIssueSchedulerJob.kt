/*
 * Runs a batch booking sync every five minutes while the service is at least CREATED. The loop is
 * cancelled below that state and syncs again at once on return.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.repository.FormSpecProvider

class StabilityIssueSchedulerJob(private val service: MainForegroundService) {

    suspend fun run() {
        service.repeatOnLifecycle(Lifecycle.State.CREATED) {
            while (isActive) {
                FormSpecProvider.getFormSpec().syncBookingsInBatches()
                delay(5 * 60 * 1000L)
            }
        }
    }
}
