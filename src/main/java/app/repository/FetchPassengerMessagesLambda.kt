package app.repository

import app.core.AppPrefs
import app.injection2.ServiceContainer
import com.telsaria.taxi.mobile.driver.network.pojo.chat.GetChatPassengerMessagesRequest
import java.util.Date
import java.util.UUID

internal class FetchPassengerMessagesLambda(private val driverId: UUID, private val bookingId: UUID, private val ownerId: UUID) {
    suspend operator fun invoke(container: ServiceContainer): Response<ChatPassengerMessagesResponse> {
        // A stored 0 or a missing key both mean no earlier sync, so the request carries null. The
        // key is kept separately per ownerId.
        val lastSyncTime = AppPrefs.instance.preferences.getLong("CHAT_PASSENGER_LAST_UPDATE_TIME_$ownerId", 0L).let { if (it == 0L) null else Date(it) }
        return container.deviceService.value.getPassengerMessages(
            GetChatPassengerMessagesRequest(driverId, bookingId, lastSyncTime)
        )
    }
}
