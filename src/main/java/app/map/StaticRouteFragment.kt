/*
 * Shows a route from StaticRouteMapViewModel instead of following live location.
 * shouldTrackLocation is false, so the driver marker and route change only from view-model states,
 * and camera following reads routeFollowingLocation. Callers build it with newInstance, feed stops
 * once through submitStops, and can receive the map through delegateMapCallback.
 * ARG_USE_STATIC_MAP turns off scrolling.
 */
package app.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.ui.map.vm.MapPaddingViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.toLatLng
import app.routemap.StaticRouteMapViewModel
import app.routemap.updateRouteStops
import app.util.ServiceLocator

open class StaticRouteFragment : RouteMapFragment() {

    val viewModel by viewModels<StaticRouteMapViewModel>()

    /**
     * Acts only on a Success holding a StaticRouteUpdate. The driver location, if present, moves
     * the marker first, then showRoute gets the stops in both stop arguments along with the driver
     * position. Every other state, or a Success with other data, is ignored.
     */
    open fun observeStaticRouteViewModel(state: ScreenState) = when (state) {
        is ScreenState.Success<*> -> {
            (state.data as? StaticRouteMapViewModel.StaticRouteUpdate)?.run {
                val stops = this.stops
                val location = this.driverLocation
                location?.run(::updateCurrentLocation)
                showRoute(stops, stops, location?.toLatLng(), null)
            }
            Unit
        }
        else -> Unit
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle owner, so states are delivered only while the view is
        // active.
        viewModel.state.observe(viewLifecycleOwner, ::observeStaticRouteViewModel)
    }

    fun submitStops(stops: List<Stop>, showEntireRoute: Boolean) {
        // Only the first submission is acted on; once the view model holds any state, later stop
        // lists are ignored.
        if (viewModel.state.value == null) {
            viewModel.launch { updateRouteStops(viewModel, stops, showEntireRoute) }
        }
    }

    fun updatePadding(left: Int = 0, bottom: Int = 0) {
        // Top padding is always 0 here.
        mapPaddingViewModel.updateState(MapPaddingViewModel.State.PaddingState(left, 0, bottom))
    }

    var delegateMapCallback: OnMapReadyCallback? = null

    @SuppressLint("PotentialBehaviorOverride")
    final override fun onMapReady(googleMap: GoogleMap) {
        super.onMapReady(googleMap)
        // AlwaysTrueMarkerFilter replaces any marker click listener. delegateMapCallback receives
        // the map only if it was set before the map became ready.
        googleMap.setOnMarkerClickListener(AlwaysTrueMarkerFilter())
        delegateMapCallback?.onMapReady(googleMap)
    }

    var routeFollowingLocation: Boolean = false

    final override val isFollowingLocation: Boolean
        get() = routeFollowingLocation

    final override fun setFollowingLocation(following: Boolean) {
        routeFollowingLocation = following
    }

    final override val shouldTrackLocation: Boolean
        get() = false

    final override fun applyMapSettings() {
        super.applyMapSettings()
        googleMap?.run {
            getUiSettings()?.apply {
                // When ARG_USE_STATIC_MAP is true, panning is disabled; a missing key reads false
                // and leaves scrolling on. requireArguments throws if the arguments are absent.
                isScrollGesturesEnabled = !requireArguments().getBoolean("ARG_USE_STATIC_MAP")
            }
        }
    }

    companion object Factory {
        fun newInstance(useStaticMap: Boolean): StaticRouteFragment = StaticRouteFragment().apply {
            // Arguments already exist from the base init. putAll adds the route flags and replaces
            // MapOptions with one at zoom 12 instead of DEFAULT_LOCATION_ZOOM.
            arguments?.run {
                putAll(
                    bundleOf(
                        "ARG_SHOW_ENTIRE_ROUTE" to true,
                        "ARG_ADDITIONAL_ROUTE_PADDING" to 0,
                        "ARG_ANIMATE_ROUTE" to true,
                        "ARG_USE_STATIC_MAP" to useStaticMap,
                        "MapOptions" to GoogleMapOptions().apply {
                            val center = LatLng(
                                ServiceLocator.app().getString(R.string.default_map_location_latitude).toDouble(),
                                ServiceLocator.app().getString(R.string.default_map_location_longitude).toDouble()
                            )
                            camera(
                                CameraPosition.fromLatLngZoom(
                                    center,
                                    12f
                                )
                            )
                        }
                    )
                )
            }
        }
    }
}
