/*
 * Asks the database to cancel one scheduled job by id and posts the outcome to the given
 * ScheduledJobActionViewModel. A Boolean true payload becomes a localized success text, false an
 * error with a fixed code and localized text, and any other state is forwarded as it came.
 */
package app.job.scheduled

import cyvevik.CoroutineLambda
import app.common.getFormattedString
import app.repository.DatabaseHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID

class CancelJobAction(
    private val jobId: UUID,
    private val viewModel: ScheduledJobActionViewModel
) : CoroutineLambda<Unit>() {

    override suspend fun execute(): Unit {
        val result = DatabaseHolder.getDatabase().cancelJob(jobId)

        when (result) {
            is ScreenState.Success<*> -> {
                // If the Success data is not a Boolean the method ends here without posting any
                // state.
                val isCancelled = result.data as? Boolean ?: return
                val state = if (isCancelled) {
                    ScreenState.Success<Any>(R.string.scheduledJobsFragment_cancel_job_success.getFormattedString())
                } else {
                    ScreenState.Error(
                        errorCode = 200,
                        message = R.string.scheduledJobsFragment_cancel_job_error.getFormattedString()
                    )
                }
                viewModel.postState(state)
            }

            else -> viewModel.postState(result)
        }
    }
}
