/*
 * Equal only when edit availability, price and status all match, so a status change alone counts
 * as a difference.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingPriceComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.isEditJobDetailsAvailable() == new.isEditJobDetailsAvailable()
            && old.price == new.price
            && old.status == new.status
}
