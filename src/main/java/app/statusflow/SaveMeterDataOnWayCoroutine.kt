/*
 * Stores the meter's current fare and distance against a booking as on-way values. It updates the
 * booking object and the repository, then sends a SavePriceAndDistance instruction if the booking
 * is on the way.
 */
package app.statusflow

import app.repository.BookingRepositoryHolder
import app.repository.ServiceProvider
import app.lazy2.LazyHolder
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.SavePriceAndDistance
import java.math.BigDecimal

suspend fun saveJobMeterDataOnWay(booking: Booking) {
    // Nothing is saved unless the meter is both connected and active.
    if (!LazyHolder.getInstance().isConnected() || !LazyHolder.getInstance().isMeterActive) {
        return
    }
    // Fare and distance both come from this single breakdown read.
    val fareBreakdown = LazyHolder.getInstance().currentBreakdown()
    val distance: BigDecimal = fareBreakdown.distance
    val fareAmount: BigDecimal = fareBreakdown.fare
    val statusOnWay = JobStatus.DRIVER_ON_WAY
    booking.setFare(fareAmount, statusOnWay)
    booking.setDistance(distance, statusOnWay)
    val bookingRepository = BookingRepositoryHolder.getBookingRepository()

    bookingRepository.setMeterData(booking.id, fareAmount, distance, statusOnWay)

    // The repository is updated in every case, but the instruction is only sent for an on-way
    // booking.
    if (booking.status.isOnWay) {
        val instructions = listOf(
            SavePriceAndDistance.createInstruction(
                booking.driverId, booking.id,
                JobStatus.DRIVER_ON_WAY, fareBreakdown.fare, fareBreakdown.distance
            )
        )
        ServiceProvider.getService().sendNonBookingInstructions(instructions)
    }
}
