/*
 * Keeps local chat messages in step with the server: it fetches passenger chat messages into the
 * chat message DAO, sends messages, and records reads. A read has two steps: the DAO marks
 * messages as read, then each one becomes a DriverReadChat instruction saved through
 * instructionRepository, followed by MainForegroundService.synchronizeInstructions. Most methods
 * read the driver id from the AppPrefs "DRIVER_ID" entry and return early when it is missing or
 * blank. Sync timestamps come from TimeSync.syncedTimeMillis and are committed to AppPrefs.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.dto.chat.toEntity
import app.core.AppPrefs
import app.core.TimeSync
import app.error.AppException
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PassengerChatUnreadCount
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReadChat
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.ChatMessagesResponse
import com.telsaria.taxi.mobile.driver.network.pojo.chat.GetChatControllerMessagesRequest
import com.telsaria.taxi.mobile.driver.network.pojo.chat.SendChatMessageResponse
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import java.util.Date
import java.util.UUID

class ChatSyncRepository : BaseRepository() {

    /**
     * A stored 0L, which is also the default when the key is unset, becomes a null date, so the
     * request carries no last-update time; any other value becomes a Date from those millis.
     */
    fun createLastUpdateRequest(): GetChatControllerMessagesRequest = GetChatControllerMessagesRequest(AppPrefs.preferences.getLong("LAST_UPDATE_TIME", 0L).let { if (it == 0L) null else Date(it) })
    fun observeUnreadCounts(): Flow<List<PassengerChatUnreadCount>> {
        // With no stored driver id the method returns a flow that emits one empty list and skips
        // the DAO.
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) }
        return if (driverId != null) database.chatMessageDao().getUnreadCountsByChat(driverId) else flowOf(emptyList())
    }

    suspend fun syncPassengerChatMessages(driverId: UUID, bookingId: UUID?) {
        // Without a booking, the driver id serves as the chat id, both for the fetch and for the
        // per-chat timestamp key.
        val chatId = bookingId ?: driverId
        val response = RestManager.execute({ FetchPassengerMessagesLambda(driverId, bookingId, chatId)(this) }, api.chatApi.value)
        if (response is RestResponse.Success) {
            val now = TimeSync.syncedTimeMillis
            // The per-chat time is committed before the payload is checked, so it advances even
            // when the response holds no messages.
            AppPrefs.preferences.edit().apply {
                putLong("CHAT_PASSENGER_LAST_UPDATE_TIME_" + chatId, now)
            }.commit()
            val payload = response.data as ChatMessagesResponse?
            val driver = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) } ?: return
            // A missing stored driver id returns before this line, after the timestamp is saved; a
            // null or empty message list returns without calling insertAll.
            database.chatMessageDao().insertAll(payload?.chatMessages?.takeIf { it.isNotEmpty() }?.map { it.toEntity(driver) } ?: return)
        }
    }


    suspend fun hasUnreadChatMessages(driverId: UUID, bookingId: UUID): Boolean {
        // The sync runs first so that the count includes messages just fetched from the server.
        syncPassengerChatMessages(driverId, bookingId)
        val currentDriverId = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) }
        // Needs a stored driver id, since the !! throws when none is present.
        return database.chatMessageDao().countChatMessages(driverId, bookingId, currentDriverId!!) > 0
    }

    suspend fun syncBookingChats(booking: Booking) {
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) } ?: return
        // Each passenger's chat id is used, or the passenger id when chatId is null.
        val passengerIds = booking.passengers.map { it.chatId ?: it.id }
        if (passengerIds.isEmpty()) return
        // The messages returned here drive the rest; an empty list returns without marking chats,
        // saving instructions or synchronizing.
        val messages = database.chatMessageDao().markAsRead(driverId, ArrayList(passengerIds))
        if (messages.isEmpty()) return
        database.chatMessageDao().markChatsAsRead(driverId, passengerIds)
        // One DriverReadChat instruction is built per returned message.
        instructionRepository.saveInstructions(messages.map { message -> DriverReadChat.createInstruction(driverId,message) })
        MainForegroundService.synchronizeInstructions()
    }

    suspend fun markChatMessageRead(message: ChatMessageEntity) {
        // The local read flag is set even with no stored driver id; only the instruction and the
        // synchronization are then skipped.
        database.chatMessageDao().markMessageRead(message.id)
        AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) }?.let { driverId ->
            instructionRepository.saveInstructions(listOf(DriverReadChat.createInstruction(driverId, message)))
            MainForegroundService.synchronizeInstructions()
        }
    }

    suspend fun sendChatMessage(messageText: String) {
        // Taken before the request, so LAST_UPDATE_TIME, which createLastUpdateRequest reads,
        // records when the send started rather than when it finished.
        val started = TimeSync.syncedTimeMillis
        // On error it throws AppException when the host is unavailable, otherwise RuntimeException
        // with the response message.
        when (val result = RestManager.execute({ ChatControllerMessageSender(messageText).send(this) }, api.chatApi.value)) {
            is RestResponse.Success -> {
                AppPrefs.preferences.edit().apply {
                    putLong("LAST_UPDATE_TIME", started)
                }.commit()
                val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }?.let { UUID.fromString(it) } ?: return
                // A null response or chatMessage leaves the new LAST_UPDATE_TIME in place but
                // inserts nothing.
                val createdMessage = (result.data as SendChatMessageResponse?)?.chatMessage ?: return
                val entity = createdMessage.toEntity(driverId)
                database.chatMessageDao().insert(entity)
            }
            is RestResponse.Error -> if (result.isUnavailableHost) throw AppException() else throw RuntimeException(result.message)
        }
    }
    /**
     * The sent message is not inserted directly; it reaches the database through the chat fetch
     * that follows. Errors are mapped as in sendChatMessage.
     */
    suspend fun sendChatAndSync(ownerId: UUID, bookingId: UUID?, text: String) {
        val result = RestManager.execute({ SendChatMessageContinuation(ownerId,bookingId,text)(this) }, api.chatApi.value)
        when (result) {
            is RestResponse.Success -> {
                // Runs only after a successful send.
                syncPassengerChatMessages(ownerId, bookingId)
            }
            is RestResponse.Error -> if (result.isUnavailableHost) throw AppException() else throw RuntimeException(result.message)
        }
    }
}
