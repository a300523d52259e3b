/*
 * Treats two bookings as equal only when status, allocation info and price all match; other fields
 * are ignored.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingAllocationComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.status == new.status
            && old.allocationInfo == new.allocationInfo
            && old.price == new.price
}
