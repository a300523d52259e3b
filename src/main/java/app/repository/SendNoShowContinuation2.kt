/*
 * Reports a no-show for the job with the given id.
 */
package app.repository

import app.network.StabilityApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

internal suspend fun sendNoShow(
    api: StabilityApi,
    id: UUID
) = api.reportNoShow(JobIdRequest(id))
