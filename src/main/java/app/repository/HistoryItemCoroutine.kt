/*
 * Function object that fetches one history entry from the HistoryApi by wrapping the job id in a
 * HistoryItemRequest and returns the typed RestResponse as is.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryItemResponse

import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.HistoryApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryItemRequest
import java.util.UUID

class HistoryItemCoroutine(private val jobId: UUID) : suspend (HistoryApi) -> RestResponse<HistoryItemResponse> {
    override suspend fun invoke(api: HistoryApi): RestResponse<HistoryItemResponse> = api.getHistoryItem(HistoryItemRequest(jobId))
}
