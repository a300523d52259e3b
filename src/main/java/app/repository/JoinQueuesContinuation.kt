/*
 * Sends a join request with the given date and queue ids to the rank API.
 */
package app.repository

import app.network.RankApi
import com.telsaria.taxi.mobile.driver.network.pojo.rank.JoinQueueRequest
import java.util.Date
import java.util.UUID

internal suspend fun joinToQueues(
    rankApi: RankApi,
    LiveBooking: Date,
    queueIds: List<UUID>
) = rankApi.joinRank(JoinQueueRequest(LiveBooking, queueIds))
