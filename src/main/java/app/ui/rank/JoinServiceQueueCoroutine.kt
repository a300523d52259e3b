/*
 * Single-queue form of JoinAllServiceQueueCoroutine: wraps queueId in a one-element list for the
 * same rank details request and returns its result.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import java.util.UUID

class JoinServiceQueueCoroutine(
    private val viewModel: ServiceQueueViewModel,
    private val queueId: UUID,
) {
    suspend operator fun invoke() =
        with(viewModel) {
            rankInteractor.requestRankDetails(
                listOf(queueId)
            )
        }
}
