package app.emptytime

import com.telsaria.taxi.mobile.driver.db.data.Booking

/**
 * Empty time is asked for while the setting is on and the driver has no active job.
 */
class EmptyTimeCombineFunction : suspend (Boolean, Booking?) -> Boolean {
    override suspend fun invoke(enabled: Boolean, activeBooking: Booking?): Boolean = enabled && activeBooking == null
}
