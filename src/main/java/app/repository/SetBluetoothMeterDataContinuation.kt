package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.math.BigDecimal
import java.util.UUID

/**
 * Does nothing when no booking with this id is stored.
 */
suspend fun AppDatabase.setBluetoothMeterData(
    bookingId: UUID, fare: BigDecimal, paymentMode: JobStatus, distance: BigDecimal
) {
    bookingRepository().getBooking(bookingId)?.let { booking ->
        val bookingRepository = bookingRepository()
        // Fare and distance go into the booking for this mode; only the quanetro history is
        // persisted.
        booking.setFare(fare, paymentMode)
        booking.setDistance(distance, paymentMode)
        bookingRepository.updateBookingExtras(bookingId, booking.quanetroDataHistory)
    }
}
