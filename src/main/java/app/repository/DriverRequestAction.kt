package app.repository

import androidx.paging.PagingSource
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity
import java.util.UUID

internal class DriverRequestAction(
    val note: String?,
    chatSyncRepository: ChatSyncRepository,
    val bookingId: UUID,
    val jobId: UUID?
) : () -> PagingSource<Int, ChatMessageEntity> {
    // The stored passenger chat; with a non-blank note only the messages whose text contains it.
    override fun invoke(): PagingSource<Int, ChatMessageEntity> {
        val note = this.note
        val bookingId = this.bookingId
        val jobId = this.jobId
        // A null or whitespace-only note lists the whole chat.
        return if (note != null && !note.isBlank()) {
            val chatDao = AppContainer.database.chatMessageDao()
            val driverIdString = AppPrefs.preferences.getString("DRIVER_ID", null)
            // A missing or blank DRIVER_ID makes checkNotNull below throw IllegalStateException; a
            // malformed one makes UUID.fromString throw IllegalArgumentException.
            val driverId = if (driverIdString != null && !driverIdString.isBlank()) {
                UUID.fromString(driverIdString)
            } else {
                null
            }
            chatDao.getChatMessagesByText(
                bookingId,
                jobId,
                note,
                checkNotNull(driverId),
            )
        } else {
            // Same driver lookup as above, so the whole chat also needs a stored DRIVER_ID.
            val chatDao = AppContainer.database.chatMessageDao()
            val driverIdString = AppPrefs.preferences.getString("DRIVER_ID", null)
            val driverId = if (driverIdString != null && !driverIdString.isBlank()) {
                UUID.fromString(driverIdString)
            } else {
                null
            }
            val result = chatDao.getChatMessagesByChat(
                bookingId,
                jobId,
                checkNotNull(driverId),
            )
            result
        }
    }
}
