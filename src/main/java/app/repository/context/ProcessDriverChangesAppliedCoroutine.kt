/*
 * Applies a server instruction about driver changes to a booking already stored on the device,
 * merging the server copy with data that only the device holds. It loads the local booking and
 * stops early if it is gone. Otherwise it writes the new date, the price, the stops and the
 * passengers, each with some local fields carried over. It then stores the server's account,
 * drop-off location, settings, payment link and external booking. Each part is saved by its own
 * repository call keyed by the booking id.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.DriverChangesApplied
import logging.LogMasker
import app.util.orFalse

internal suspend fun InstructionProcessor.processDriverChangesApplied(database: AppDatabase, instructionDriverChangesApplied: DriverChangesApplied) {
    val currentBooking = this.db.bookingRepository().getBooking(instructionDriverChangesApplied.booking.id)

    // When the booking is no longer stored locally, the method only logs a warning and writes
    // nothing.
    if (currentBooking == null) {
        LogMasker.logWarning("process DriverChangesApplied: booking is not exists anymore")
        return
    }

    if (currentBooking.lastUpdateTime.before(instructionDriverChangesApplied.booking.lastUpdateTime)){
        database.bookingRepository().getBookingsForDate(currentBooking.id, instructionDriverChangesApplied.booking.lastUpdateTime)
    }

    database.bookingRepository().updateBookingDate(currentBooking.id, instructionDriverChangesApplied.booking.date, instructionDriverChangesApplied.booking.asap)

    // скопировать данные оплаты
    val price = instructionDriverChangesApplied.booking.price!!.apply {
        // The server's price object is changed in place and saved as the new price, but it keeps
        // the local meter price, POS payment flag and split-payment reminder setting. The !! calls
        // throw if either side has no price. Extras are replaced by a fresh copy of the local list
        // only when the local price has one.
        hardwareMeterPrice = currentBooking.price!!.hardwareMeterPrice
        posPaid = currentBooking.price!!.posPaid
        settings.showSplitPaymentReminder = currentBooking.price!!.settings.showSplitPaymentReminder
        currentBooking.price?.extras?.let { this.extras = it.toMutableList() }
    }

    database.bookingRepository().setBookingPrice(currentBooking.id, price)

    // скопировать данные ожидания
    currentBooking.stops.forEach { currentStop ->
        val stop = instructionDriverChangesApplied.booking.stops.find { it.id == currentStop.id }
        // Stops are matched by id, and only stops found in both lists are merged. The route saved
        // below is the local list, so stops that exist only on the server are ignored.
        if (stop != null) {
            currentStop.freeWaitingTime = stop.freeWaitingTime
            currentStop.waitingTime = stop.waitingTime
            // A contact that already holds a signature is kept. Otherwise the server's contact
            // replaces it.
            if (currentStop.contact?.signature == null) currentStop.contact = stop.contact
        }
    }

    database.bookingRepository().updateBookingRoute(currentBooking.id, currentBooking.stops)

    // скопировать данные подписи
    currentBooking.passengers.forEach { currentPassenger ->
        val passenger = instructionDriverChangesApplied.booking.passengers.find { it.id == currentPassenger.id }
        // The server passenger takes the local uploaded and skipped flags for each signature
        // method it has. This keeps the upload progress made on the device.
        if (passenger != null) {
            passenger.signature?.apply {
                methodSignature?.apply {
                    uploaded = currentPassenger.signature?.methodSignature?.uploaded.orFalse()
                    skipped = currentPassenger.signature?.methodSignature?.skipped.orFalse()
                }
                methodPhoto?.apply {
                    uploaded = currentPassenger.signature?.methodPhoto?.uploaded.orFalse()
                    skipped = currentPassenger.signature?.methodPhoto?.skipped.orFalse()
                }
            }
        }
    }
    // The merge above reads the local passengers, so it must run before this clear. Passengers
    // that exist only locally are dropped.
    currentBooking.passengers.clear()
    currentBooking.passengers.addAll(instructionDriverChangesApplied.booking.passengers)
    database.bookingRepository().updateBookingsOrder(currentBooking.id, currentBooking.passengers)
    // From here the server's values are stored as they are, with no merging.
    database.bookingRepository().updateBookingAccount(currentBooking.id, instructionDriverChangesApplied.booking.account)
    database.bookingRepository().updateBookingLocation(currentBooking.id, instructionDriverChangesApplied.booking.atDropOffLocation)
    database.bookingRepository().updateBookingSettings(currentBooking.id, instructionDriverChangesApplied.booking.settings)
    database.bookingRepository().setPaymentLink(currentBooking.id, instructionDriverChangesApplied.booking.paymentLink)
    database.bookingRepository().saveExtBooking(currentBooking.id, instructionDriverChangesApplied.booking.extBooking)
}
