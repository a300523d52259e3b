/*
 * Builds a request to create a line job from a booking id and a device location, and posts it
 * through the API, returning the raw REST response.
 */
package app.repository

import android.location.Location
import app.network.LineJobApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.ResultResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.CreateLineJobRequest
import java.util.UUID

suspend fun lineJobCreate(api: LineJobApi, bookingId: UUID, location: Location): RestResponse<ResultResponse> {
    // The booking id goes out as serviceId, and only latitude and longitude are copied from the
    // Location.
    return api.createLineJob(
        CreateLineJobRequest(
            serviceId = bookingId,
            location = LatLng(location.latitude, location.longitude)
        )
    )
}
