/*
 * Holds a date and a list of feeder ids; invoking it with a RankApi sends them to leaveRank and
 * returns the response unchanged.
 */
package app.repository

import app.network.RankApi
import com.telsaria.taxi.mobile.driver.network.pojo.rank.JoinQueueRequest
import java.util.Date
import java.util.UUID
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsResponse

/**
 * Class for perform network request in rank repository via coroutine.
 */
class LeaveQueuesCoroutine(private val date: Date, private val jobFeederId: List<UUID>) {
    suspend operator fun invoke(rankApi: RankApi): RestResponse<RankDetailsResponse> {
        // The join-queue request type carries the data for leaving as well.
        val request = JoinQueueRequest(date, jobFeederId)
        return rankApi.leaveRank(request)
    }
}
