/*
 * Compares a booking paired with its stop list, so any change in passengers, status,
 * passenger-action flags or stops counts as a difference.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class BookingPassengersComparator : (Pair<Booking, List<*>>, Pair<Booking, List<*>>) -> Boolean {
    override fun invoke(old: Pair<Booking, List<*>>, new: Pair<Booking, List<*>>): Boolean {
        // The stop lists are untyped, so their equality rests on the list's equals and the equals
        // of each element.
        val (oldBooking, oldStops) = old
        val (newBooking, newStops) = new
        return oldBooking.passengers == newBooking.passengers
                && oldBooking.status == newBooking.status
                && oldBooking.isPassengerActionsAvailable() == newBooking.isPassengerActionsAvailable()
                && oldBooking.isAddPassengerAvailable() == newBooking.isAddPassengerAvailable()
                && oldStops == newStops
    }
}
