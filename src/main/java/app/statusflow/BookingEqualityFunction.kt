package app.statusflow

import com.telsaria.taxi.mobile.driver.db.data.Booking

// Treats two bookings as equal when their id and status match.
class BookingEqualityFunction : Function2<Booking?, Booking?, Boolean> {
    override fun invoke(p1: Booking?, p2: Booking?): Boolean {
        // Two nulls compare equal, and changes to any other field are ignored.
        return p1?.id == p2?.id
                && p1?.status == p2?.status
    }

}
