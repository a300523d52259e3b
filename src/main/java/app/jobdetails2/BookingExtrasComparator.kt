/*
 * Compares bookings on edit availability, status, extras settings and extras; two null prices
 * compare equal through the safe calls.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingExtrasComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = old.isEditJobDetailsAvailable() == new.isEditJobDetailsAvailable()
            && old.status == new.status
            && old.price?.settings?.extrasSettings == new.price?.settings?.extrasSettings
            && old.price?.extras == new.price?.extras
}
