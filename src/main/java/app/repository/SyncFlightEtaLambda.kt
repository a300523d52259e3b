/*
 * Given a booking id, asks DriverStateApi.checkEta to sync the flight ETA for that booking and
 * returns the RestResponse directly.
 */
package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.SyncEtaRequest
import java.util.UUID
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.SyncEtaResponse

internal class SyncFlightEtaLambda(val bookingId: UUID) {
    suspend operator fun invoke(it: DriverStateApi): RestResponse<SyncEtaResponse> {
        return it.checkEta(SyncEtaRequest(bookingId))
    }
}
