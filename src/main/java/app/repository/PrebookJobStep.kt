/*
 * Assigns a scheduled job through a ScheduledJobApi receiver, sending the nullable jobId in a
 * JobIdRequest.
 */
package app.repository

import app.network.ScheduledJobApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

class PrebookJobStep(private val jobId: UUID?) {
    suspend operator fun ScheduledJobApi.invoke() = assignScheduledJob(JobIdRequest(jobId))
}
