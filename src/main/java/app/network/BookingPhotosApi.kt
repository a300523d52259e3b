/*
 * Retrofit declarations for a job's photos: list, delete and upload, each a suspending POST under
 * job/image with its own request and response types wrapped in RestResponse. Upload sends a
 * request object as the body rather than a multipart part, so any image data must travel inside
 * that object's serialized form.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosDeleteRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosDeleteResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosGetListRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosGetListResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosUploadResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BookingPhotosApi {

    @POST("job/image/getList")
    suspend fun getPhotoList(
        @Body request: BookingPhotosGetListRequest
    ): RestResponse<BookingPhotosGetListResponse>

    @POST("job/image/delete")
    suspend fun deletePhoto(
        @Body request: BookingPhotosDeleteRequest
    ): RestResponse<BookingPhotosDeleteResponse>

    @POST("job/image/upload")
    suspend fun uploadPhoto(
        @Body request: BookingPhotosUploadRequest
    ): RestResponse<BookingPhotosUploadResponse>
}
