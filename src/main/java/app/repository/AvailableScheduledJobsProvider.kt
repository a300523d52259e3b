/*
 * Builds a fresh paging source of available scheduled jobs on each call, using the filter's
 * integer value as the request parameter. Each source is registered weakly in the repository's job
 * list, so the list does not keep it alive.
 */
package app.repository

import app.jobdetails.IntValueHolder
import app.jobdetails.JobFilter
import app.paging.AvailableSource as AvailableScheduledJobsSource
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsRequest
import java.lang.ref.WeakReference

class AvailableScheduledJobsProvider(
    val repository: ScheduledJobsRepository,
    val filter: JobFilter
) : () -> AvailableScheduledJobsSource {
    override fun invoke(): AvailableScheduledJobsSource {
        val source = AvailableScheduledJobsSource(
            scheduledJobsApi = BaseRepository.api.scheduledJobApi,
            request = LoadAvailableScheduledJobsRequest((filter as IntValueHolder).value)
        )
        repository.jobs.add(WeakReference(source))
        return source
    }
}
