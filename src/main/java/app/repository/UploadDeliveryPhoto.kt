/*
 * Uploads a booking job's delivery photo. The shared photo file first goes through
 * resizeAndRotateImage, then is read as Base64 into an upload request tagged DELIVERY_PHOTO, and
 * the API result is returned.
 */
package app.repository

import app.common.readFileAsBase64
import app.common.resizeAndRotateImage
import app.core2.AppServiceContainer
import app.network.BookingPhotosApi
import com.telsaria.taxi.mobile.driver.db.data.enums.JobImageType
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadRequest
import java.util.UUID

suspend fun BookingPhotosApi.uploadDeliveryPhoto(
    bookingId: UUID,
    jobId: UUID
): Result<Unit, String> {
    val photoFile = AppServiceContainer.PhotoStorage.photoFile
    photoFile.resizeAndRotateImage()
    return uploadPhoto(BookingPhotosUploadRequest(
        bookingId = bookingId,
        jobId = jobId,
        b64Data = photoFile.readFileAsBase64(),
        type = JobImageType.DELIVERY_PHOTO
    ))
}
