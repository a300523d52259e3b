/*
 * Asks the view model's rank interactor for the details of every queue in the given list in a
 * single call, and returns that call's result.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import java.util.UUID

class JoinAllServiceQueueCoroutine(
    private val viewModel: ServiceQueueViewModel,
    private val serviceQueues: ArrayList<UUID>,
) {
    suspend operator fun invoke() =
        with(viewModel) {
            rankInteractor.requestRankDetails(
                serviceQueues
            )
        }
}
