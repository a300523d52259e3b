package app.statusflow

import app.repository.BookingRepositoryHolder
import app.routemap.RouteViewModel

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus

internal class MainRouteMapViewModel(mapColor: Int, showStart: Boolean, showEnd: Boolean) : RouteViewModel(mapColor, showStart, showEnd) {
    /**
     * Checks if the driver has a job assigned.
     */
    override suspend fun hasJob(): Boolean {
        val repo = BookingRepositoryHolder.getBookingRepository()
        val booking = repo.awaitFirstActiveBooking()
        // A booking counts as a job unless it is finished, unallocated, cancelled or cancelled on
        // arrival; no booking means no job.
        return booking != null && booking.status !== JobStatus.FINISHED &&
                booking.status !== JobStatus.UNALLOCATED && booking.status !== JobStatus.CANCELLED &&
                booking.status !== JobStatus.CANCELLED_ON_ARRIVAL
    }
}
