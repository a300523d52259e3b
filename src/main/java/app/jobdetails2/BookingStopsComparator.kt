/*
 * Bookings are equal when both the current stop and the stops value match.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingStopsComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.currentStop == new.currentStop
            && old.stops == new.stops
}
