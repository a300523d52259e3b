/*
 * Marks an offer as taken by storing a TAKEN execution status on the booking whose id is the offer
 * id.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.util.UUID

suspend fun acceptOffer(database: AppDatabase, offerId: UUID) {
    database.getBookingRepository().updateExecutionStatus(
        offerId,
        BookingExecutionStatus(JobStatus.TAKEN)
    )
}
