/*
 * Fetches the passenger location for one booking through the driver state API and returns it, or
 * null when the request does not end in success.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PassengerLocation
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.state.GetPassengerLocationRequest
import com.telsaria.taxi.mobile.driver.network.pojo.state.GetPassengerLocationResponse

class FetchPassengerLocation(private val repository: BookingSyncService, private val booking: Booking) {
    suspend operator fun invoke(): PassengerLocation? {
        // Passes the request result and a mapper to toScreenState; the mapper builds a
        // PassengerLocation from the response's jobId, date and coordinates.
        val state = repository.toScreenState(RestManager.execute({ getPassengerLocation(GetPassengerLocationRequest(booking.id)) }, appContainer().driverStateApi)) {
            val data = it.data as GetPassengerLocationResponse
            ScreenState.Success(PassengerLocation(
                jobId = data.jobId, date = data.date, location = data.coordinates
            ))
        }

        // Any non-success state, or a success carrying another type, gives null.
        return (state as? ScreenState.Success<*>)?.data as? PassengerLocation
    }
}
