package app.repository

import app.common.readFileAsBase64
import app.common.resizeAndRotateImage
import logcompat.LogCompat
import kotlin.io.encoding.Base64 as Base64Decoder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosDeleteRequest
import providers.ComponentHolder
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Repository for manage photos on bookings
 */
class BookingPhotoRepository : BaseRepository() {
    companion object {
        /**
         * Remove record about photo.
         */
        suspend fun removePhotoRecord(bookingId: UUID) {
            // Only the database record is removed here; no photo file on disk is touched.
            getDatabase().bookingPhotoDao().deleteByBookingId(bookingId)
        }
    }

    /**
     * Save image to disk and create model of photo for booking.
     */
    fun createBookingPhoto(
        id: UUID,
        bookingId: UUID,
        image: String
    ): BookingPhoto {
        val context = ComponentHolder.getComponent()
        //Save images to app directory
        val directory = File(context.filesDir, "booking_photos")
        // mkdirs also creates missing parent folders. Its result is ignored, so a failure shows up
        // when the file is opened.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        // The file is named after the photo id, so saving the same id again overwrites the earlier
        // file.
        val file = File(directory, id.toString())
        val data = Base64Decoder.decode(image)
        // use closes the stream even if the write throws.
        FileOutputStream(file).use { stream ->
            //Write raw data to file
            stream.write(data)
        }
        //Create data model for photo
        return BookingPhoto(id, bookingId, file.absolutePath)
    }

    /**
     * Delete photo from booking and remove it from disk
     */
    suspend fun deletePhoto(bookingPhoto: BookingPhoto): ScreenState {
        //Remove photo
        if (!File(bookingPhoto.localPath).delete()) {
            // A failed local delete is only logged, and the server delete still runs.
            LogCompat.logError("Can not delete photo ${bookingPhoto.localPath}")
        }
        val call = RestManager.execute(
            { deletePhoto(BookingPhotosDeleteRequest(bookingPhoto.id)) },
            getApi().getCarService()
        )
        return call.toScreenState(DeletePhotoCoroutine(this, bookingPhoto)::invoke)
    }

    /**
     * Upload photo to server
     */
    suspend fun uploadPhoto(bookingId: UUID, file: File): ScreenState {
        //Resize image
        resizeAndRotateImage(file)
        //Read resized image as base64
        val image = readFileAsBase64(file)
        //Build request
        val call = RestManager.execute(
            { uploadPhotoResponse(this, bookingId, image) },
            getApi().getCarService()
        )
        // The given file was already resized and rotated in place before it was read, so the
        // caller's file is changed by this call.
        return call.toScreenState(UploadPhotoStateFunction(this, bookingId, image))
    }

    /** The stored photos of the booking, page by page. */
    fun photosPagingSource(bookingId: UUID) = getDatabase().bookingPhotoDao().observeByBookingId(bookingId)
}
