/*
 * Uploads one base64-encoded image as a job photo for the given booking through the booking photos
 * API.
 */
package app.repository

import app.network.BookingPhotosApi
import com.telsaria.taxi.mobile.driver.db.data.enums.JobImageType
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadRequest
import java.util.UUID

internal suspend fun uploadPhotoResponse(
    bookingPhotosApi: BookingPhotosApi,
    bookingId: UUID,
    image: String
) = bookingPhotosApi.uploadPhoto(BookingPhotosUploadRequest(bookingId, photoBase64 = image, imageType = JobImageType.JOB_PHOTO))
