/*
 * Models booking-related actions as a closed set of data classes, each carrying the booking's UUID
 * and number and usable wherever an EventAction.Action is expected. Being sealed, the hierarchy
 * lets a when cover every subtype without an else branch.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import java.util.UUID

/**
 * The number is nullable here, but five subtypes narrow it to String; only cancelled, unallocated
 * and finished events may carry null.
 */
sealed class BookingEvent(
    open val bookingId: UUID,
    open val bookingNumber: String?
) : EventAction.Action {

    data class BookingOffered(override val bookingId: UUID, override val bookingNumber: String) :
        BookingEvent(bookingId, bookingNumber)

    data class BookingCancelled(override val bookingId: UUID, override val bookingNumber: String?) :
        BookingEvent(bookingId, bookingNumber)

    data class BookingAmended(override val bookingId: UUID, override val bookingNumber: String) :
        BookingEvent(bookingId, bookingNumber)

    data class PriceChanged(override val bookingId: UUID, override val bookingNumber: String) :
        BookingEvent(bookingId, bookingNumber)

    data class OtherBookingTypeAllocated(override val bookingId: UUID, override val bookingNumber: String) :
        BookingEvent(bookingId, bookingNumber)

    data class BookingUnallocated(override val bookingId: UUID, override val bookingNumber: String?) :
        BookingEvent(bookingId, bookingNumber)

    data class BookingFinished(override val bookingId: UUID, override val bookingNumber: String?) :
        BookingEvent(bookingId, bookingNumber)

    data class BookingAllocated(override val bookingId: UUID, override val bookingNumber: String) :
        BookingEvent(bookingId, bookingNumber)
}
