/*
 * Queries and changes scheduled jobs through the scheduled-job API and turns each response into a
 * ScreenState. Count, region and prebooked queries call the API directly and use the default
 * conversion. Allocation, cancel and status calls go through RestManager.execute and map the
 * response's data.success into ScreenState.Success.
 */
package app.repository

import app.jobdetails.IntValueHolder
import app.jobdetails.JobFilter
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsCountRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadScheduledJobRegionRequest
import androidx.paging.PagingSource
import java.lang.ref.WeakReference
import java.util.UUID

class ScheduledJobsRepository : BaseRepository() {

    /**
     * Paging sources are held only weakly, so an entry can yield null once its source has been
     * collected.
     */
    val jobs = mutableListOf<WeakReference<PagingSource<*, *>>>()

    suspend fun loadAvailableJobsCount(filter: JobFilter): ScreenState {
        // The filter must be an IntValueHolder; any other JobFilter throws ClassCastException on
        // this cast.
        val result = api.scheduledJobApi.loadAvailableJobsCount(
            LoadAvailableScheduledJobsCountRequest((filter as IntValueHolder).value)
        )

        return result.toScreenState()
    }

    suspend fun loadScheduledJobs(jobStatus: UUID?): ScreenState {
        // The lambda's receiver is supplied by RestManager.execute, which also gets
        // api.scheduledJobApi; the result is only read after execute returns.
        val result = RestManager.execute(
                { allocatePrebook(this, jobStatus) },
            api.scheduledJobApi
        )

        // Only the success flag of the response data is kept; other response content is dropped.
        return result.toScreenState { ScreenState.Success(it.data.success) }
    }

    suspend fun cancelJob(jobId: UUID?): ScreenState {
        val result = RestManager.execute(
                { CancelJobContinuation2(jobId).invoke(this) },
            api.scheduledJobApi
        )

        return result.toScreenState { ScreenState.Success(it.data.success) }
    }

    /**
     * `jobId` goes into the request unchanged.
     */
    suspend fun loadJobRegion(jobId: UUID): ScreenState {
        val result = api.scheduledJobApi.loadPickupRegion(LoadScheduledJobRegionRequest(jobId))

        return result.toScreenState()
    }

    suspend fun loadPrebookedJobs(filter: JobFilter): ScreenState {
        // This has the same IntValueHolder cast requirement as the count query, and only the held
        // integer is sent.
        val result = api.scheduledJobApi.loadPrebookedJobs(
            LoadPrebookedScheduledJobsRequest((filter as IntValueHolder).value)
        )

        return result.toScreenState()
    }

    suspend fun loadJobStatus(uuid: UUID?): ScreenState {
        val result = RestManager.execute(
                { with(PrebookJobStep(uuid)) { invoke() } },
            api.scheduledJobApi
        )

        return result.toScreenState { ScreenState.Success(it.data.success) }
    }

}
