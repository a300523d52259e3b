package app.repository

import app.network.HistoryApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryItemRequest
import java.util.UUID

/**
 * Fetches one history entry, with the job id wrapped in a request.
 */
class HistoryItemCoroutine(private val jobId: UUID) : suspend (HistoryApi) -> Any? {
    override suspend fun invoke(api: HistoryApi) = api.getHistoryItem(HistoryItemRequest(jobId))
}
