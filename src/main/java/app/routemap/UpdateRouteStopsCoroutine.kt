/*
 * Posts a Success state carrying the given stops to the view model. The driver's current location
 * is attached only when fetchLocation is true.
 */
package app.routemap

import app.location.LocationLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop

suspend fun updateRouteStops(
	sourceViewModel: StaticRouteMapViewModel,
	routeStops: List<Stop>,
	fetchLocation: Boolean
) {
	// Skipping the lookup leaves the location null.
	val location = if (fetchLocation) LocationLiveData.instance.getCurrentLocation() else null
	sourceViewModel.postState(
		ScreenState.Success(
			StaticRouteMapViewModel.StaticRouteUpdate(
				routeStops, location
			)
		)
	)
}
