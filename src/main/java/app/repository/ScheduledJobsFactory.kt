/*
 * Creates a new prebooked-jobs paging source on each invocation, requesting scheduled jobs with
 * the filter's integer value, and records the source weakly in the repository's jobs list.
 */
package app.repository

import app.jobdetails.IntValueHolder
import app.jobdetails.JobFilter
import app.paging.PrebookedSource
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsRequest
import java.lang.ref.WeakReference

class ScheduledJobsFactory(
    private val repository: ScheduledJobsRepository,
    private val jobFilter: JobFilter
) : () -> PrebookedSource {
    /**
     * jobFilter must also be an IntValueHolder, otherwise the cast throws ClassCastException.
     */
    override fun invoke() =
        PrebookedSource(
            BaseRepository.api.scheduledJobApi,
            LoadPrebookedScheduledJobsRequest((jobFilter as IntValueHolder).value)
        ).also {
            repository.jobs.add(WeakReference(it))
        }
}
