/*
 * Returns true when two bookings agree on edit-job-details availability and on account; every
 * other field is ignored.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingAccountComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.isEditJobDetailsAvailable() == new.isEditJobDetailsAvailable()
            && old.account == new.account
}
