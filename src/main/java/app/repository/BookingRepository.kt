package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.network.RestManager
import java.util.UUID

class BookingRepository : BookingUseCases() {
    internal val bookingsByUuid =  mutableMapOf<String, Booking>()
    internal val stopsByUuid = mutableMapOf<UUID, Stop>()

    internal suspend fun fetchBookingDetails(bookingUuid: UUID): ScreenState {
        return RestManager.execute(RouteHistoryCoroutine(bookingUuid), apiManager.routeApi).toScreenState(RouteParsePolylineCoroutine())
    }

    internal suspend fun updateStops(stops: List<StopDto>, bookingId: UUID): ScreenState {
        // The route result goes to the update step with this repository and the booking id.
        return RestManager.execute(GetRouteFromServerContinuation(stops), apiManager.routeApi).toScreenState(RouteUpdateCoroutine(bookingId, this))
    }

    internal suspend fun submitStops(stops: List<StopDto>): ScreenState {
        // Passes no booking id to the update step, unlike updateStops.
        return RestManager.execute(ScheduledRouteFetch(stops), apiManager.routeApi).toScreenState(RouteUpdateCoroutine(null, this))
    }

    internal companion object {

        /**
         * A null stop list yields an empty list, so callers never handle null.
         */
        fun getStopAddresses(tariffStops: List<Stop>?): List<String> = tariffStops?.map { it.address.caption } ?: emptyList()
    }
}
