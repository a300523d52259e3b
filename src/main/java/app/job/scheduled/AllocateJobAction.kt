/*
 * Queries the database for one scheduled job by id and posts the outcome to the given
 * ScheduledJobActionViewModel. A Boolean true payload becomes a success message, false becomes an
 * error with a fixed code and a localized message, and every non-Success state is posted
 * unchanged.
 */
package app.job.scheduled

import cyvevik.CoroutineLambda
import app.common.getFormattedString
import app.repository.DatabaseHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID

class AllocateJobAction(
    private val jobId: UUID,
    private val viewModel: ScheduledJobActionViewModel
): CoroutineLambda<Unit>() {

    override suspend fun execute(): Unit {
        val result = DatabaseHolder.getDatabase().loadScheduledJobs(jobId)

        when (result) {
            is ScreenState.Success<*> -> {
                // A Success whose data is not a Boolean returns here, so no state is posted at
                // all.
                val isAllocated = result.data as? Boolean ?: return
                val state = if (isAllocated) {
                    ScreenState.Success<Any>(R.string.bidsRecyclerFragment_onPlaceBidSuccess.getFormattedString())
                } else {
                    ScreenState.Error(
                        errorCode = 200,
                        message = R.string.scheduledJobsFragment_allocate_job_error.getFormattedString()
                    )
                }
                viewModel.postState(state)
            }

            else -> viewModel.postState(result)
        }
    }
}
