/*
 * Shows the driver's main map, layered on the shared route-map base, with a passenger marker and
 * electric-vehicle charger markers. View-model state and map dependencies are observed from
 * onViewCreated, and marker work starts in onMapReady. There, one hidden passenger marker is
 * added, and two lifecycle-bound coroutines are launched: one rebuilds charger markers from each
 * emitted charger list, the other recolors and moves the passenger marker. routeShown and
 * followingLocation are flipped by route drawing and my-location taps, which keeps the camera from
 * fighting a displayed route.
 */
package app.main.callbacks

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger
import com.telsaria.taxi.mobile.driver.db.data.PassengerLocation
import com.telsaria.taxi.mobile.driver.ui.main.vm.MainMapViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.electricvehicle.ui.ElectricVehicleViewModel
import app.statusflow.MainRouteMapViewModel
import app.map.RouteMapFragment
import app.routemap.RouteViewModel
import app.core.AppPrefs
import app.core.AppPrefs2
import app.core.TimeSync
import app.common.DimenUtils
import app.dialog3.DialogActionHandler
import app.ui.compose.ScreenStateHandler
import util.BooleanUtils
import app.util.DateUtils
import logging.Logger as AppLogger
import ui.bubble.BubbleView
import com.google.android.gms.maps.GoogleMap as GoogleMapWrapper
import java.text.NumberFormat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainMapFragment : RouteMapFragment() {

    val mainMapViewModel by extViewModels<MainMapViewModel>()
    /**
     * Built through a factory that receives this fragment, and handed to the base class through
     * routeViewModel.
     */
    private val mainMapRouteViewModel by viewModels<MainRouteMapViewModel> { MainRouteMapViewModel.Factory(this) }
    private val chargersViewModel by viewModels<ElectricVehicleViewModel>()

    /**
     * Keyed by whether the passenger location is fresh, so it holds at most two icons, one for
     * true and one for false.
     */
    private val iconCache = mutableMapOf<Boolean, BitmapDescriptor>()

    /**
     * Set true when a route is drawn and cleared when the user taps the my-location button.
     */
    @JvmField var routeShown = false

    /**
     * 24dp converted to pixels, reused as bottomPadding.
     */
    val mapPadding = DimenUtils.dpToPx(24f)

    private var passengerMarker: Marker? = null
    /**
     * Each marker is paired with the charger it was drawn for, and the whole list is replaced on
     * every charger emission.
     */
    val chargerMarkers = mutableListOf<Pair<Marker, ElectricVehicleCharger>>()

    override val routeViewModel: RouteViewModel get() = mainMapRouteViewModel
    val keepRouteOnMap: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainMapViewModel.getState().observe(viewLifecycleOwner, ScreenStateHandler.getMainMapStateHandler(this))
        mainMapViewModel.mapDependency.observe(viewLifecycleOwner, DialogActionHandler(this, 2)::invoke)
    }

    override fun onMapReady(map: GoogleMapWrapper) {
        super.onMapReady(map)

        AppLogger.logInfo("onMapReady")

        map.setOnCameraMoveStartedListener(MainMapListener(this))
        map.setOnMarkerClickListener(MarkerClickListener(this))

        // Created once at the origin and hidden; updatePassengerMarker later shows, moves and
        // re-icons it, and its safe calls do nothing until this runs.
        passengerMarker = map.addMarker(
            MarkerOptions()
                .position(LatLng(0.0, 0.0))
                .icon(BitmapDescriptorFactory.defaultMarker())
                .zIndex(30f)
                .visible(false)
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps charger updates flowing while the view is stopped, whereas passenger
            // updates below stop when the fragment pauses and restart on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                chargersViewModel.chargers.collect { chargers ->
                    updateChargerMarkers(map, chargers)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainMapViewModel.passengerLocations.collectLatest { passengerLocation ->
                    updatePassengerMarker(passengerLocation)
                }
            }
        }

        mainMapRouteViewModel.routeLiveData.observe(
            viewLifecycleOwner,
            ChargersListUpdater(this, map)
        )
    }

    override val bottomPadding: Float get() = mapPadding

    /**
     * Moves the floating location button to sit just above y, the main screen's menu button.
     */
    fun placeAbove(y: Float) {
        // Subtracting the height puts the button's bottom edge at y, so y = 800 with height 120
        // gives a top of 680; nothing happens without a button.
        locationButton?.let { it.y = y - it.height }
    }

    /**
     * The map's dependencies changed: the map settings are applied again.
     */
    fun onScreenStateChanged() {
        applyMapSettings()
    }

    override fun applyMapSettings() {
        super.applyMapSettings()
        // Skipped until the map is ready.
        val googleMap = googleMap ?: return
        val showTraffic = AppPrefs2.getPreferences().getBoolean("SHOW_TRAFFIC", false)
        try {
            googleMap.isTrafficEnabled = showTraffic
        } catch (e: RemoteException) {
            // Rethrows the checked exception as the maps library's unchecked runtime variant.
            throw RuntimeRemoteException(e)
        }
    }

    override fun showRoutePoints(map: GoogleMapWrapper, points: List<LatLng>) {
        super.showRoutePoints(map, points)
        // Stops following the device location, so the camera is not pulled away from the route
        // just shown.
        followingLocation = false
        routeShown = true
    }

    override fun onMyLocationClick() {
        routeShown = false
        // A tap while already following toggles between high and normal zoom before the base
        // handling runs.
        if (followingLocation) {
            useHighZoom = !useHighZoom
        }
        super.onMyLocationClick()
    }

    fun updateChargerMarkers(map: GoogleMapWrapper, chargers: List<ElectricVehicleCharger>) {
        // Old markers must be removed from the map before the list is cleared, or they would stay
        // drawn with no reference left to remove them.
        chargerMarkers.forEach { (marker, _) -> marker.remove() }
        chargerMarkers.clear()
        for (charger in chargers) {
            val markerOptions = MarkerOptions()
            markerOptions.position(charger.coordinates)
            markerOptions.zIndex(30f)

            val bubbleView = BubbleView(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout__electric_vehicle_marker, null)
            // Drops trailing zeros and keeps at most three decimals, so 22.0 prints "22" and 7.4
            // prints "7.4", with a locale-dependent separator.
            val numberFormat = NumberFormat.getInstance().apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 3
            }
            val chargerPower = numberFormat.format(charger.maxPower)
            view.findViewById<TextView>(R.id.powerTextView).apply {
                text = getString(R.string.electric_vehicle_charger_power_format, charger.connectorsCount, chargerPower)
            }
            bubbleView.setBubbleBackground(null)
            bubbleView.setBubbleContent(view)

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bubbleView.createBitmap()))
            // Anchors the bitmap at its bottom center, so the bubble's lower edge points at the
            // charger.
            markerOptions.anchor(0.5f, 1f)
            val marker = map.addMarker(markerOptions)
            // If addMarker returns null, that charger gets no marker and is not tracked.
            if (marker != null) {
                chargerMarkers.add(marker to charger)
            }
        }
    }

    private fun updatePassengerMarker(location: PassengerLocation?) {
        // Shown only when both the location object and its coordinates exist.
        passengerMarker?.isVisible = location?.location != null

        val locationTimestamp = location?.date
        // The passenger location stays fresh until the configured threshold has passed
        val available = if (location != null && locationTimestamp != null) {
            // Freshness means the timestamp, offset by this threshold through
            // DateUtils.offsetDate, has not yet passed TimeSync.now(); the threshold is 0 when
            // unset.
            val lifeTime = AppPrefs.getPreferences().getInt("PASSENGER_LOCATION_OUTDATED_THRESHOLD", 0)
            val now = TimeSync.now()
            val dateLimit = DateUtils.offsetDate(lifeTime, locationTimestamp)
            dateLimit >= now
        } else null
        // A missing location or timestamp counts as stale.
        val active = BooleanUtils.orFalse(available)

        val key = active
        // Each icon bitmap is inflated and rendered once per state, then reused on later updates.
        val icon = iconCache.getOrPut(key) {
            val bubbleView = BubbleView(requireContext())
            bubbleView.setBubbleBackground(null)

            val view = ImageView(requireContext())
            view.setImageResource(if (active) R.drawable.ic_passenger_location else R.drawable.ic_passenger_location_disabled)
            bubbleView.setBubbleContent(view)

            BitmapDescriptorFactory.fromBitmap(bubbleView.createBitmap())
        }
        passengerMarker?.setIcon(icon)

        // Without coordinates the marker keeps its last position, but it is hidden above.
        location?.location?.let { latLng ->
            passengerMarker?.setPosition(latLng)
        }
    }
}
