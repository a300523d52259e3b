/*
 * Compares scheduling: dates that DateUtils.isSameDate accepts, the same asap flag, and the same
 * flag for showing the job date on asap bookings.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking
import app.util.DateUtils

internal class BookingScheduleComparator : (Booking, Booking) -> Boolean {
    override fun invoke(old: Booking, new: Booking): Boolean = DateUtils.isSameDate(old.date, new.date)
        && old.asap == new.asap
        && old.isDisplayJobDateForAsap == new.isDisplayJobDateForAsap
}
