/*
 * Removes a booking that is held locally: it drops the booking's photo record, cancels it, sends
 * out booking instructions and resyncs its chats. When the booking was the current one for a
 * driver doing a job, the follow-up depends on the booking's status. The driver status is saved
 * whether or not the booking was found.
 */
package app.repository.context

import app.core.CoordinatorHolder
import app.repository.ChatSyncRepositoryHolder
import app.repository.BookingPhotoRepository
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingRemoved
import java.util.UUID
import kotlin.jvm.internal.Ref

suspend fun AppDatabase.processBookingRemoving(
    bookingId: UUID,
    driverStatus: Ref.ObjectRef<DriverExecutionStatus>,
    context: InstructionProcessor,
    driverId: UUID
) {
    bookingRepository().getBooking(bookingId)?.let { booking ->
        BookingPhotoRepository.removePhotoRecord(bookingId)

        bookingRepository().cancelBooking(bookingId)
        context.sendOutBookingInstructions(driverId, bookingId)

        ChatSyncRepositoryHolder.getChatSyncRepository().syncBookingChats(booking)

        // Only the booking the driver is currently working on needs follow-up handling
        if (driverStatus.element.status == DriverStatus.DOING_JOB && booking.current) {
            // A booking that is still new, seen or offered is announced as removed and the driver
            // moves on to the next booking; any other status reactivates the driver instead.
            if (booking.status.isNewOrSeenOrOffered) {
                CoordinatorHolder.coordinator().dispatchAction(BookingRemoved(booking.id))
                bookingRepository().switchToNextBooking(booking)
            } else {
                bookingRepository().activate(driverId)
            }
        }
    }
    driverRepository().updateDriverStatus(driverId, driverStatus.element, false)
}
