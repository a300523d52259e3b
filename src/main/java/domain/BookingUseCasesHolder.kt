package domain

import app.repository.BookingRepository
import app.repository.BookingRepositoryHolder

/**
 * The shared booking repository, under the use-case name its callers read it by.
 */
object BookingUseCasesHolder {
    val bookingUseCases: BookingRepository get() = BookingRepositoryHolder.getBookingRepository()

    @JvmName("bookingUseCasesValue")
    fun getBookingUseCases(): BookingRepository = bookingUseCases
}
