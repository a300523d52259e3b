package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.events.CloseRankFragment
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel

/**
 * A close-rank event ends the service queue screen's rank flow.
 */
class ServiceQueueCollector(private val viewModel: ServiceQueueViewModel) {
    suspend operator fun invoke(event: CloseRankFragment) {
        viewModel.mutableScreenEvents.emit(ServiceQueueViewModel.State.CloseRankFlow)
    }
}
