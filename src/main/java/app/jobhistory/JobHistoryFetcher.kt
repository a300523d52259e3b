/*
 * Fetches a booking's details from the booking repository for RouteViewModel, and requires a
 * non-null bookingId.
 */
package app.jobhistory

import app.repository.BookingRepositoryHolder
import app.routemap.RouteViewModel
import java.util.UUID

class JobHistoryFetcher(limit: Int, enabled: Boolean, cached: Boolean) : RouteViewModel(limit, enabled, cached) {
    override suspend fun fetch(items: List<*>, bookingId: UUID?): Any {
        return BookingRepositoryHolder.getBookingRepository().fetchBookingDetails(bookingId!!)
    }
}
