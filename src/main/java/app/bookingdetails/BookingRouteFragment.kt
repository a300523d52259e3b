/*
 * Draws a booking's route from route view model updates. Each successful update that carries stops
 * is passed to showRoute, together with the driver's location when one is known. Stop markers are
 * drawn with no link to a previous stop.
 */
package app.bookingdetails

import androidx.fragment.app.viewModels
import app.common.toLatLng
import app.map.StaticRouteFragment
import app.routemap.RouteViewModel
import app.routemap.StaticRouteMapViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import java.util.UUID

class BookingRouteFragment : StaticRouteFragment() {

    override val routeViewModel: RouteViewModel
        by viewModels { RouteViewModel.Factory(this) }

    override fun observeStaticRouteViewModel(state: ScreenState) {
        // Only Success states whose data is a route update are handled; any other state or data
        // type is ignored and leaves the map as it is.
        when (state) {
            is ScreenState.Success<*> -> {
                (state.data as? StaticRouteMapViewModel.StaticRouteUpdate)?.let {
                    val stopList = it.stops
                    val myLocation = it.driverLocation
                    val bookingId = requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
                    myLocation?.let {
                        updateCurrentLocation(it)
                    }
                    val currentLocation = myLocation?.toLatLng()
                    showRoute(stopList, stopList, currentLocation, bookingId)
                }
            }
        }
    }

    override fun addStopMarker(stop: Stop, previousStop: Stop?, index: Int) {
        super.addStopMarker(stop, null, index)
    }
}
