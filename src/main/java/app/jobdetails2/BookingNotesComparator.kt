/*
 * Bookings count as equal when both status and notes match; everything else is ignored.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingNotesComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.status == new.status
            && old.notes == new.notes
}
