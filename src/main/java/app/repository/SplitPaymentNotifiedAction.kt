/*
 * Turns off the split-payment reminder on a stored booking's price and saves the price again. If
 * the booking is missing, nothing happens.
 */
package app.repository

import java.util.UUID

class SplitPaymentNotifiedAction(
    private val repository: BookingUseCases,
    private val bookingId: UUID
) {

    suspend operator fun invoke() {
        val bookingDao = BaseRepository.database.bookingRepository()
        bookingDao.getBooking(bookingId)?.let { booking ->
            booking.price!!.apply { settings.showSplitPaymentReminder = false }.also {
                bookingDao.setBookingPrice(bookingId, it)
            }
        }
    }
}
