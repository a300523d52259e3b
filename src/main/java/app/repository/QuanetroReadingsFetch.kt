package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.pojo.JobIdRequest
import java.util.UUID

suspend fun quanetroReadingsFetch(api: DriverStateApi, jobId: UUID): ResponseQuanetroReadings {
    // Readings are requested per job, with the id wrapped in JobIdRequest.
    return api.getQuanetro(JobIdRequest(jobId))
}
