/*
 * Removes a booking locally and then records the driver's new status. If the booking exists, its
 * chats are synced and its photo record is dropped before it is cancelled.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import java.util.UUID

suspend fun processBookingRemoving(
    database: AppDatabase,
    bookingId: UUID,
    status: DriverExecutionStatus
) {
    val booking = database.getBookingRepository().getBooking(bookingId)
    if (booking != null) {
        ChatRepositoryHolder.getInstance().syncBookingChats(booking)
        DataStoreProvider.getInstance().removePhotoRecord(bookingId)
        database.getBookingRepository().apply {
            cancelBooking(bookingId)
            // Only a DOING_JOB status moves the driver on, and switchToNextBooking gets the
            // booking as it was read before cancellation.
            if (status.status == DriverStatus.DOING_JOB) {
                switchToNextBooking(booking)
            }
        }
    }

    // The driver status is stored whether or not the booking was found.
    database.getDriverRepository().updateDriverStatus(status, broadcast = false)
}
