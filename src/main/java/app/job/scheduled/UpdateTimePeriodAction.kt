/*
 * Emits the stored scheduled-job default time period, or 12 when none is stored, as a holder on
 * the view model's flow.
 */
package app.job.scheduled

import app.core.AppPrefs2
import app.jobdetails.IntValueHolder

internal class UpdateTimePeriodAction(
    private val viewModel: ScheduledJobsViewModel,
) {
    suspend operator fun invoke() {
        val holder = IntValueHolder(AppPrefs2.getPreferences().getInt("SCHEDULED_JOB_DEFAULT_TIME_PERIOD", 12))
        viewModel.timePeriodFlow.emit(holder)
    }
}
