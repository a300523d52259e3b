/*
 * Starts or stops bid polling for the foreground service, depending on whether the current driver
 * has bids available. The payments driver flow is filtered so that only changes in the bids flag
 * get through, and each driver is mapped to that Boolean. The polling job is stored in the
 * service's chargersJob field, which each emission replaces.
 */
package app.service.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.payment.BidsFlagExtractor
import app.repository.BidRepository
import app.repository.BidRepositoryHolder
import app.repository.PaymentsRepositoryHolder2 as PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BidsCountJobCoroutine(private val service: MainForegroundService) {

    suspend fun run() {

        // The block restarts each time the service reaches CREATED, and its collection is
        // cancelled when the service drops below that state.
        service.repeatOnLifecycle(Lifecycle.State.CREATED) {

            PaymentsRepositoryHolder.getPaymentsRepository().driverFlow()
                .distinctUntilChangedBy(BidsFlagExtractor(1))
                .collect(
                    DriverMapCollector(BidsAvailableCollector(service))
                )
        }
    }

    private class BidsAvailableCollector(
        private val service: MainForegroundService
    ) : FlowCollector<Boolean> {

        override suspend fun emit(available: Boolean) {
            // Cancelling first means a repeated true never leaves an earlier polling loop running
            // alongside the new one.
            service.chargersJob?.cancel()
            if (available) {
                service.chargersJob = service.lifecycleScope.launch {
                    // Refreshes bids, then waits the polling rate, until the job is cancelled.
                    while (isActive) {
                        BidRepositoryHolder.getBidRepository().refreshBids()
                        delay(BidRepository.getBidsPollingRate())
                    }
                }
            } else {
                service.chargersJob = null
                // With no bids available, the bids screen state is reset to Empty.
                BidRepositoryHolder.getBidRepository().bidsState.emit(ScreenState.Empty)
            }
        }
    }
}
