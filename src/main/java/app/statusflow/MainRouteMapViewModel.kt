package app.statusflow

import app.repository.BookingRepositoryHolder
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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

    /**
     * Builds the main map's route view model from the fragment's route arguments (as
     * RouteViewModel.Factory does); a fragment without arguments gets no padding, no whole-route
     * fit and no animation.
     */
    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val args = fragment.arguments
            return MainRouteMapViewModel(
                args?.getInt("ARG_ADDITIONAL_ROUTE_PADDING") ?: 0,
                args?.getBoolean("ARG_SHOW_ENTIRE_ROUTE") ?: false,
                args?.getBoolean("ARG_ANIMATE_ROUTE") ?: false
            ) as T
        }
    }
}
