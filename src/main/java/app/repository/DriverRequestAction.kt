package app.repository

import app.core.AppPrefs
import java.util.UUID

internal class DriverRequestAction(
    val note: String?,
    chatSyncRepository: ChatSyncRepository,
    val bookingId: UUID,
    val jobId: UUID
) : () -> Any {
    // Stores the driver's note, or clears it when the note is empty.
    override fun invoke(): Any {
        val note = this.note
        val bookingId = this.bookingId
        val jobId = this.jobId
        // A null or whitespace-only note clears the stored note instead of inserting one.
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
            chatDao.insertDriverNote(
                bookingId,
                jobId,
                note,
                checkNotNull(driverId),
            )
        } else {
            // Same driver lookup as above, so clearing also needs a stored DRIVER_ID.
            val chatDao = AppContainer.database.chatMessageDao()
            val driverIdString = AppPrefs.preferences.getString("DRIVER_ID", null)
            val driverId = if (driverIdString != null && !driverIdString.isBlank()) {
                UUID.fromString(driverIdString)
            } else {
                null
            }
            val result = chatDao.clearDriverNote(
                bookingId,
                jobId,
                checkNotNull(driverId),
            )
            result
        }
    }
}
