/*
 * Uploads the app's current photo file as a voucher image for one booking, as a suspend function
 * that takes a BookingPhotosApi.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadResponse

import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.core.DriverApp
import app.network.BookingPhotosApi
import app.util.FileUtils
import com.telsaria.taxi.mobile.driver.db.data.enums.JobImageType
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadRequest
import java.io.File
import java.util.UUID

internal class VoucherUploadContinuation(
    private val bookingId: UUID,
) : suspend (BookingPhotosApi) -> RestResponse<BookingPhotosUploadResponse> {

    override suspend fun invoke(api: BookingPhotosApi): RestResponse<BookingPhotosUploadResponse> {
        // The file comes from DriverApp.instance when invoke runs, not when the object is built,
        // so the upload uses whichever photo is current at that moment.
        val file: File = DriverApp.instance.photoFile
        FileUtils.prepare(file)
        // FileUtils.prepare runs on the file before it is encoded, and the encoded result is sent
        // as base64Photo.
        val encodedFile = FileUtils.encode(file)
        // The second constructor argument keeps its default value.
        val request = BookingPhotosUploadRequest(
            bookingId = bookingId,
            base64Photo = encodedFile,
            type = JobImageType.VOUCHER,
        )
        // The type is always VOUCHER here, and the bookingId is the one given to the constructor.
        return api.uploadPhoto(request)
    }

}
