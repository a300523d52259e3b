/*
 * Builds a passenger chat message request for a driver, an optional booking and the last sync time
 * stored for this owner, then sends it through ChatApi.
 */
package app.repository

import app.core.AppPrefs
import app.network.ChatApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.ChatMessagesResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.GetChatPassengerMessagesRequest
import java.util.Date
import java.util.UUID

internal class FetchPassengerMessagesLambda(private val driverId: UUID, private val bookingId: UUID?, private val ownerId: UUID) {
    suspend operator fun invoke(api: ChatApi): RestResponse<ChatMessagesResponse> {
        // A stored 0, which is also the default when the key is absent, is sent as a null time,
        // not as a Date at zero.
        val lastSyncTime = AppPrefs.preferences.getLong("CHAT_PASSENGER_LAST_UPDATE_TIME_$ownerId", 0L).let { if (it == 0L) null else Date(it) }
        return api.getPassengerMessages(
            GetChatPassengerMessagesRequest(driverId, bookingId, lastSyncTime)
        )
    }
}
