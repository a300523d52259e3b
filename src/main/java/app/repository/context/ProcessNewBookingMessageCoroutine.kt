package app.repository.context

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal suspend fun InstructionProcessingContext.processNewBookingMessage(bookings: ArrayList<Booking>) {
    // Stores all received bookings in one call.
    database.entityDao().insertAll(bookings)
}
