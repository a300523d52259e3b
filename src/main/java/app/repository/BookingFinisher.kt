/*
 * Reports a booking's completion to the server: finish sends a FinishJobRequest built from the
 * booking id and the status value in the given DriverExecutionStatus, returning the API's reply.
 */
package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.network.pojo.state.FinishJobRequest

internal class BookingFinisher(
    private val repository: BookingUseCases,
    private val booking: Booking,
    private val status: DriverExecutionStatus,
) {
    suspend fun finish(service: DriverStateApi) = service.finishJob(
        FinishJobRequest(
            booking.id,
            status.status
        )
    )
}
