package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.SyncEtaRequest
import java.util.UUID

/**
 * Sends a request carrying only the booking id and returns the response as is.
 */
internal class SyncFlightEtaLambda(val bookingId: UUID) {
    suspend operator fun invoke(it: DriverStateApi): Response<Unit> {
        return it.checkEta(SyncEtaRequest(bookingId))
    }
}
