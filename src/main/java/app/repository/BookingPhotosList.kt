/*
 * Fetches the photo list for the booking held by the given mediator and returns the API's result
 * unchanged.
 */
package app.repository

import app.network.BookingPhotosApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.photos.BookingPhotosGetListRequest

suspend fun BookingPhotosApi.loadPhotoListResponse(
    mediator: BookingPhotosRemoteMediator
): Result<List<PointImageWithBbox>, String> = getPhotoList(BookingPhotosGetListRequest(mediator.bookingId))
