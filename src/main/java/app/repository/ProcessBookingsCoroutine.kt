/*
 * Reconciles one driver's stored bookings with the list received from the server. An empty list
 * only syncs chats for the stored bookings and updates their metadata. Otherwise the DAO's
 * updateBookingList returns bookings that are logged as absent on the server; these are deleted,
 * announced with BookingRemoved and chat-synced. Out-booking instructions for unlisted bookings
 * are dropped. Each incoming booking that BookingSyncService accepts is then inserted with
 * device-side price data carried over, and the first booking in status-date order is started.
 */
package app.repository

import app.core.CoordinatorHolder
import app.repository.ChatSyncRepositoryHolder.getChatSyncRepository as chatSyncService
import app.util.isTrue
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingRemoved
import logging.LogMasker
import java.util.UUID

suspend fun AppDatabase.processBookings(
        bookingsList: List<Booking>,
        bookingSyncService: BookingSyncService,
        driverId: UUID
    ) {
        if (bookingsList.isEmpty()) {
            // This branch uses the container database rather than the receiver, and no stored
            // booking is deleted when the server sends nothing.
            AppContainer.database().bookingDao().getBookings(driverId).forEach { booking ->
                chatSyncService().syncBookingChats(booking)
            }
            AppContainer.database().bookingDao().updateBookingMeta(driverId)
        } else {
            val serverBookingList = bookingDao().updateBookingList(
                driverId,
                bookingsList.map { it.id.toString() }
            )

            serverBookingList.forEach {
                LogMasker.logWarning("Booking ${it.id} is presented on the device, but not exists on the server. Delete it.")
                bookingDao().delete(it)
                CoordinatorHolder.coordinator().dispatchAction(BookingRemoved(it.id))
            }

            val instructions = instructionDao().getInstructions(driverId)

            // Out-booking instructions whose booking is not in the received list
            val partialInstructionsList = instructions.filter { instruction ->
                instruction.isOutBookingInstruction() && bookingsList.firstOrNull { it.id == instruction.bookingId } == null
            }
            if (partialInstructionsList.isNotEmpty()) {
                LogMasker.logWarning("Delete instructions for finished/cancelled bookings")
                instructionDao().deleteAll(partialInstructionsList)
            }

            // Chats are synced for the removed bookings after their rows were deleted, not for the
            // received ones.
            serverBookingList.forEach { booking ->
                chatSyncService().syncBookingChats(booking)
            }

            // The sort decides which booking is started below: the element at index 0 after
            // statusDateComparator goes to startBooking.
            val sortedBookings = bookingsList.sortedWith(Booking.statusDateComparator)
            val storedBookings = bookingDao().getBookings(driverId)
            sortedBookings.forEachIndexed { index, bookingRest ->
                bookingRest.driverId = driverId
                // The stored list is read once before the loop, so bookings inserted in earlier
                // iterations are not part of it. When isTrue reports false the booking is not
                // inserted.
                val contBook = bookingSyncService.containsBooking(
                    storedBookings,
                    bookingRest,
                    true
                )

                if (contBook.isTrue()) {
                    val oldBooking = storedBookings.firstOrNull { it.id == bookingRest.id}
                    // Job instructions for the booking are processed before its row is written.
                    bookingSyncService.processJobInstructions(this, driverId, bookingRest.id)

                    LogMasker.logWarning("Insert booking id=${bookingRest.id}")
                    bookingRest.prepare()
                    // The incoming copy would overwrite these device-side values, so they are
                    // copied from the stored booking; stored quanetro history is appended after
                    // the incoming entries.
                    oldBooking?.price?.let { bookingRest.price?.posPaid = it.posPaid }
                    oldBooking?.price?.let { bookingRest.price?.hardwareMeterPrice = it.hardwareMeterPrice }
                    oldBooking?.price?.let { bookingRest.price?.settings?.showSplitPaymentReminder = it.settings.showSplitPaymentReminder }
                    oldBooking?.let { bookingRest.quanetroDataHistory.addAll(it.quanetroDataHistory) }
                    bookingDao().insert(bookingRest)
                }
                if (index == 0) {
                    // Runs for the first sorted booking even when it was not inserted above.
                    bookingDao().startBooking(bookingRest.id)
                }
            }
        }
    }
