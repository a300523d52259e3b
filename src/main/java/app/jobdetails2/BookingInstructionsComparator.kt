/*
 * Treats two bookings as equal exactly when their special instructions are equal.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingInstructionsComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.specialInstructions == new.specialInstructions
}
