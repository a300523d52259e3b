/*
 * Holds a booking id, an optional related booking id and optional links.
 */
package app.jobdetails2

import java.util.ArrayList
import java.util.UUID

class BookingLinks(
    val bookingId: UUID,
    val relatedBookingId: UUID?,
    val items: ArrayList<BookingLink>?
)
