package app.repository

import android.location.Location
import app.network.LineJobApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job.CreateLineJobRequest
import java.util.UUID

suspend fun lineJobCreate(api: LineJobApi, bookingId: UUID, location: Location): Any? {
    // Only latitude and longitude are sent; the location's altitude, accuracy and timestamp are
    // dropped.
    return api.createLineJob(
        CreateLineJobRequest(
            bookingId = bookingId,
            startLocation = LatLng(location.latitude, location.longitude)
        )
    )
}
