/*
 * Exposes createBookingPhoto as a three-argument function, passing booking id, photo id and file
 * path through unchanged.
 */
package app.repository

import java.util.UUID

class BookingPhotoMapper(
    private val me: BookingPhotoRepository
) : (UUID, UUID, String) -> Any? {
    override fun invoke(bookingId: UUID, id: UUID, photoFilePath: String) =
        me.createBookingPhoto(bookingId, id, photoFilePath)
}
