/*
 * Plain holder pairing a booking UUID with a waiting flag.
 */
package app.jobdetails2

import java.util.UUID

class BookingRequest(val bookingId: UUID, val waiting: Boolean)
