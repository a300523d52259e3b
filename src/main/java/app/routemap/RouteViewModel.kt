package app.routemap

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.map.RouteOptionsSupplier
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import java.util.UUID

/**
 * Route of a map: the stops (markers), the route points and the computed polyline state
 * (getState(), so postState posts the route). Built by RouteLoader through [fetch].
 */
open class RouteViewModel(
    var extraPolylineRouteBottomPadding: Int,
    var isFitMapToPolylineBounds: Boolean,
    var isAnimateRouteLine: Boolean,
) : BaseViewModel() {

    /** Live data with the short setter/getter names the map code calls. */
    class RouteLiveData<T> : MutableLiveData<T>() {
        fun k(value: T) = setValue(value)
        fun i(value: T) = postValue(value)
        fun d(): T? = value
    }

    val routeLatLngState = RouteLiveData<ScreenState>()
    val route = RouteLiveData<List<Stop>>()
    val stopsState get() = route
    val routePoints = RouteLiveData<List<Stop>>()
    val regionPoints = MutableLiveData<List<LatLng>>()
    val routeLiveData = MutableLiveData<List<*>>()

    override fun getState(): MutableLiveData<ScreenState> = routeLatLngState

    /** Whether the route is still wanted; a map without a job drops it. */
    open suspend fun hasJob(): Boolean = true

    suspend fun syncStops(): Boolean = hasJob()

    fun isRouteNotCleared(): Boolean = routeLatLngState.value != ScreenState.Empty

    fun loadRoute(stops: List<Stop>, location: LatLng?, driverId: UUID?, newStops: List<Stop>) {
        routePoints.value = newStops
        launch { RouteLoader(this@RouteViewModel, stops, location, driverId, newStops).load() }
    }

    /** The route through [items] (LatLng points), cached under [bookingId] when given. */
    open suspend fun fetch(items: List<*>, bookingId: UUID?): Any {
        @Suppress("UNCHECKED_CAST") val points = items as List<LatLng>
        val repository = BookingRepositoryHolder.getBookingRepository()
        return bookingId?.let { repository.updateStops(points, it) } ?: repository.submitStops(points)
    }

    suspend fun computeRoute(points: List<LatLng>, driverId: UUID?): ScreenState =
        fetch(points, driverId) as? ScreenState ?: ScreenState.Empty

    /** Builds the view model from the route fragment's arguments (RouteOptionsSupplier mode 0). */
    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RouteOptionsSupplier(0, fragment).invoke() as T
    }
}
