/*
 * Compares service plus the counts of passengers, large bags and regular bags; a difference in any
 * one makes the bookings unequal.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingServiceComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.service == new.service
        && old.numberOfPassengers == new.numberOfPassengers
        && old.numberOfLargeBags == new.numberOfLargeBags
        && old.numberOfRegularBags == new.numberOfRegularBags
}
