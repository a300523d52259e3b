package app.ui.rank

import co.d_2
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import java.util.UUID

class JoinServiceQueueCoroutine(
    private val viewModel: ServiceQueueViewModel,
    private val queueId: UUID,
) {
    suspend operator fun invoke() =
        with(viewModel) {
            // The same request as the join-all case, built from this one queue id.
            rankInteractor.requestRankDetails(
                d_2.g(queueId)
            )
        }
}
