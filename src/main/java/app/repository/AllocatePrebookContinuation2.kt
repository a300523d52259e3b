/*
 * Requests assignment of the scheduled job with the given id, which may be null.
 */
package app.repository

import app.network.ScheduledJobApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

internal suspend fun allocatePrebook(
    api: ScheduledJobApi,
    scheduledJobId: UUID?
) = api.assignScheduledJob(JobIdRequest(scheduledJobId))
