package handlers

import app.common.getMainActivity
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment

/**
 * Draws the active booking's route on the main map; any other state clears it. Without a map
 * fragment nothing happens.
 */
class RouteStateHandler(private val fragment: MainFragment) : (ScreenState?) -> Unit {
    override fun invoke(state: ScreenState?) {
        val mapFragment = fragment.getMainActivity().getMapFragment() ?: return
        if (state is MainFragment.State.RouteState) {
            mapFragment.showRoute(state.stops, state.stops, state.location, state.bookingId)
        } else {
            mapFragment.clearRoute()
        }
    }
}
