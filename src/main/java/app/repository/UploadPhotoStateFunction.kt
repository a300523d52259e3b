/*
 * Turns a successful photo-upload response into a stored local photo. The server's photo id, the
 * booking id and the file name build a BookingPhoto, which is inserted and then returned as a new
 * success state.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadResponse
import java.util.UUID

class UploadPhotoStateFunction(
    private val repository: BookingPhotoRepository,
    private val bookingId: UUID,
    private val fileName: String,
) : suspend (ScreenState.Success<BookingPhotosUploadResponse>) -> ScreenState.Success<BookingPhoto> {

    override suspend operator fun invoke(
        successState: ScreenState.Success<BookingPhotosUploadResponse>,
    ): ScreenState.Success<BookingPhoto> {
        val photoServerId = successState.data.photoId
        val photo = repository.createBookingPhoto(photoServerId, bookingId, fileName)
        // Because the insert runs inside a transaction, the returned photo is already written
        // locally.
        BaseRepository.database.runTransaction {
            bookingPhotoDao().insert(photo)
        }
        return ScreenState.Success(photo)
    }
}
