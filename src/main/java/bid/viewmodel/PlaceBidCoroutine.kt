/*
 * Places a bid through the repository and reports the outcome to a PlaceBidViewModel.
 */
package bid.viewmodel

import app.repository.BidRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.bids.vm.PlaceBidViewModel
import java.util.UUID

class PlaceBidCoroutine(private val bidId: UUID,
                        private val viewModel: PlaceBidViewModel) {
    /**
     * A Success of false, Empty or Error clears the view model's bidId, while Success with true or
     * non-Boolean data keeps it; the result is posted in every case.
     */
    suspend fun run() {
        val result = BidRepositoryHolder.getBidRepository().placeBid(bidId)
        when (result) {

            is ScreenState.Success<*> -> {
                if (result.data is Boolean) {
                    if (result.data == false) {
                        viewModel.bidId = null
                    }
                }
            }
            is ScreenState.Empty, is ScreenState.Error-> {
                viewModel.bidId = null
            }
            else -> {}
        }
        viewModel.postState(result)
    }

}
