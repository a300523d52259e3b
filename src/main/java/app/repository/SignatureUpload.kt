/*
 * Uploads the signature image held by the shared service container for one job stop, encoded as
 * base64 and tagged as final or ordinary, and returns the API's reply.
 */
package app.repository

import app.common.readFileAsBase64
import app.core2.AppServiceContainer
import app.network.BookingPhotosApi
import com.telsaria.taxi.mobile.driver.db.data.enums.JobImageType
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadRequest
import java.util.UUID

suspend fun signatureUpload(
    api: BookingPhotosApi,
    jobId: UUID,
    stopId: UUID,
    isFinal: Boolean,
): Any? {
    // The file is read when this is called, so it must already hold the signature to send.
    val data = readFileAsBase64(AppServiceContainer.signature.file)
    val type = if (isFinal) JobImageType.FINAL_SIGNATURE else JobImageType.SIGNATURE
    return api.uploadPhoto(
        BookingPhotosUploadRequest(
            jobId = jobId,
            stopId = stopId,
            data = data,
            type = type
        )
    )
}
