/*
 * After an upload succeeds, marks a delivery photo signature as uploaded in the locally stored
 * booking and returns the incoming success value unchanged. The outer invoke runs the nested
 * database step inside one transaction on the repository's database, so the passenger and route
 * updates go through in that same transaction.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import java.util.UUID

class UploadDeliveryPhotoCoroutine(
    private val repository: BookingRepository,
    private val bookingId: UUID,
    private val passengerId: UUID,
    private val stopId: UUID
) {

    suspend operator fun invoke(value: ScreenState.Success<*>): ScreenState.Success<*> {
        repository.getDatabase().withTransaction(UploadDeliveryPhotoDbCoroutine(bookingId, passengerId, stopId)::invoke)
        return value
    }

    class UploadDeliveryPhotoDbCoroutine(
        private val bookingId: UUID,
        private val passengerId: UUID,
        private val stopId: UUID
    ) {

        // Marks the photo signature of the passenger and of the stop contact as uploaded
        suspend operator fun invoke(appDatabase: AppDatabase) {
            // A missing booking ends the step without any writes.
            val dbBooking = appDatabase.bookingDao().getBooking(bookingId) ?: return
            // Only the first passenger with a matching id is changed, and the passenger list is
            // written back only when one matches.
            dbBooking.passengers.find { it.id == passengerId }?.also {
                it.signature?.methodPhoto?.uploaded = true
                appDatabase.bookingDao().updateBookingsOrder(dbBooking.id, dbBooking.passengers)
            }
            // A stop that has no contact is skipped the same way as a stop that isn't found.
            dbBooking.stops.find { it.id == stopId }?.contact?.also {
                it.signature?.methodPhoto?.uploaded = true
                appDatabase.bookingDao().updateBookingRoute(dbBooking.id, dbBooking.stops)
            }
        }

    }

}
