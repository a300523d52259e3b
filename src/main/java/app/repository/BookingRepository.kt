/*
 * Requests routes through the route API and turns successful responses into screen states holding
 * decoded polyline points. The three entry points differ in the request they build and in whether
 * the decoded points are cached. parseRoute builds the success mapper each time; only updateStops
 * passes an id, so only its result lands in stopsByUuid.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.route.GetRouteResponse
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import java.util.UUID

open class BookingRepository : BookingUseCases() {
    internal val bookingsByUuid =  mutableMapOf<UUID, List<Stop>>()
    /**
     * Holds decoded route points keyed by booking id, written only by updateStops through
     * parseRoute.
     */
    internal val stopsByUuid = mutableMapOf<UUID, List<LatLng>>()

    internal suspend fun fetchBookingDetails(bookingUuid: UUID): ScreenState {
        // A null id means the decoded route is returned but not cached.
        return RestManager.execute(RouteHistoryCoroutine(bookingUuid), apiManager.routeApi).toScreenState(parseRoute(null))
    }

    internal suspend fun updateStops(stops: List<LatLng>, bookingId: UUID): ScreenState {
        // Passing bookingId makes the decoded points replace any earlier entry for that booking in
        // stopsByUuid.
        return RestManager.execute({ getRouteFromServer(stops) }, apiManager.routeApi).toScreenState(parseRoute(bookingId))
    }

    suspend fun submitStops(stops: List<LatLng>): ScreenState {
        return RestManager.execute({ scheduledRouteFetch(this, stops) }, apiManager.routeApi).toScreenState(parseRoute(null))
    }

    /** Decodes the route's polyline (Empty when none) and caches the points under [routeId] if given. */
    private fun parseRoute(routeId: UUID?): suspend (ScreenState.Success<GetRouteResponse>) -> ScreenState = { success ->
        success.data.polyline?.takeIf { it.isNotEmpty() }?.let { PolyUtil.decode(it).toList() }
            ?.also { points -> routeId?.let { stopsByUuid[it] = points } }?.let { ScreenState.Success(it) } ?: ScreenState.Empty
    }

    internal companion object {

        /**
         * A null list gives an empty list, and otherwise there is one caption per stop, in stop
         * order.
         */
        fun getStopAddresses(tariffStops: List<Stop>?): List<String> = tariffStops?.map { it.address.caption } ?: emptyList()
    }
}
