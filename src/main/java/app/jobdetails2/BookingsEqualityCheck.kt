/*
 * A two-argument equality predicate for bookings; two null bookings compare as equal, since every
 * safe call then yields null.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

/**
 * Compares [Booking]s by id, status, stops and date only.
 */
object BookingsEqualityCheck : Function2<Booking?, Booking?, Boolean> {
    override fun invoke(p1: Booking?, p2: Booking?): Boolean {
        if (p1?.id != p2?.id) {
            return false
        }

        if (p1?.status != p2?.status) {
            return false
        }

        if (p1?.stops != p2?.stops) {
            return false
        }

        if (p1?.date != p2?.date) {
            return false
        }

        // True only when all four fields match.
        return true
    }
}
