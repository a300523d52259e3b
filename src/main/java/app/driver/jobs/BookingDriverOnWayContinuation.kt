/*
 * Holds one booking and, when invoked with a database, records that booking's execution status as
 * driver on the way.
 */
package app.driver.jobs

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus

class BookingDriverOnWayContinuation(
    private val booking: Booking
) {

    /**
     * Only the held booking's id is read; the new status object is built from the job status
     * argument alone.
     */
    suspend operator fun invoke(database: AppDatabase) {
        database.bookingDao()
            .updateExecutionStatus(
                bookingId = booking.id,
                bookingExecutionStatus = BookingExecutionStatus(status = JobStatus.DRIVER_ON_WAY)
            )
    }
}
