/*
 * Hosts a Google map whose camera can follow the device. The constructor stores initial map
 * options in the arguments, onCreateView layers a gradient and an optional location button over
 * the map view, and onViewCreated requests the map asynchronously. When onMapReady delivers the
 * map, it is stored in googleMap, settings are applied and, if shouldTrackLocation is true,
 * LocationLiveData updates go to locationObserver. Each location reaches updateCurrentLocation,
 * which creates or animates the position marker. While following is on and no camera animation is
 * running, it also moves the camera via moveCamera. Subclasses change behaviour through the open
 * properties and applyMapSettings.
 */
package app.map

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.common.dpToPx
import app.common.dpToPxRounded
import app.common.getColorCompat
import app.common.isLandscape
import app.common.setClickAction
import app.common.toLatLng
import app.location.LocationLiveData
import app.main.callbacks.MainMapFragment
import app.util.ServiceLocator
import kotlinx.coroutines.launch
import logging.LogMasker
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.tan

abstract class AbstractMapFragment : SupportMapFragment(), OnMapReadyCallback {
    var googleMap: GoogleMap? = null
    var currentLocationMarker: Marker? = null
    var locationButton: FloatingActionButton? = null
    var gradientView: View? = null
    /**
     * Set to true at the start of an animated camera move, and while true updateCurrentLocation
     * leaves the camera alone. CameraAnimationListener receives this fragment together with the
     * animation.
     */
    var cameraAnimating = false

    /** Set when the camera was sent somewhere other than the driver (e.g. a place shown on the map). */
    var isCameraMovedByUser = false

    /**
     * Read through isFollowingLocation, which subclasses may redirect to other state; the long
     * press on the location button toggles this field.
     */
    @JvmField
    var followingLocation = true
    /**
     * Makes following use a closer, tilted, heading-up camera whose target is pushed ahead of the
     * driver (see offsetTarget); it also changes what defaultZoom returns.
     */
    var useHighZoom = false

    /**
     * Zero pixels; the default for bottomPadding, which sets the location button's bottom margin.
     */
    val _bottomPadding = dpToPx(0f)

    val defaultAnimated = true

    val trackLocation = true

    init {
        // The initial camera uses the default latitude and longitude parsed from string resources
        // (a non-numeric value throws NumberFormatException) at DEFAULT_LOCATION_ZOOM, stored
        // under the MapOptions argument key.
        arguments = bundleOf(
            "MapOptions" to GoogleMapOptions().apply {
                val center = LatLng(
                    ServiceLocator.app().getString(R.string.default_map_location_latitude).toDouble(),
                    ServiceLocator.app().getString(R.string.default_map_location_longitude).toDouble()
                )
                camera(
                    CameraPosition.fromLatLngZoom(
                        center,
                        ServiceLocator.app().appComponent.userConfig.DEFAULT_LOCATION_ZOOM
                    )
                )
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            (this as FrameLayout).run {
                gradientView = View(this@AbstractMapFragment.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    background = context.getDrawable(R.drawable.shape__map_gradient)
                }.also {
                    addView(it)
                }
                // Built only when a subclass returns true from hasLocationButton; otherwise
                // locationButton stays null.
                if (hasLocationButton) {
                    locationButton = FloatingActionButton(requireContext(), null).apply {
                        supportBackgroundTintList = ColorStateList.valueOf(getColorCompat(R.color.main_map_button_color))
                        size = FloatingActionButton.SIZE_MINI
                        setImageResource(R.drawable.ic_main_my_location_button)
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // 8 dp side margins; the bottom margin comes from bottomPadding, read
                            // once when the view is created.
                            setMargins(dpToPxRounded(8), 0, dpToPxRounded(8), bottomPadding.toInt())
                            gravity =
                                (if (isLandscape) Gravity.END else Gravity.START) or Gravity.BOTTOM
                        }
                        setClickAction { onMyLocationClick() }
                        // Returning true consumes the long press; it flips the followingLocation
                        // field directly.
                        setOnLongClickListener {
                            followingLocation = followingLocation.not()
                            true
                        }
                    }.also {
                        addView(it)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onMapReady runs once the map is available; until then googleMap is null and camera and
        // marker calls do nothing.
        getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        LogMasker.d("onMapReady")
        // Stored before applyMapSettings, which reads googleMap.
        this.googleMap = googleMap
        applyMapSettings()
        if (shouldTrackLocation) {
            // Tied to the view lifecycle, so updates stop when the view is destroyed.
            LocationLiveData.observe(viewLifecycleOwner, locationObserver)
        }
    }

    /**
     * Keeps the map north-up and flat by disabling rotate and tilt gestures and the compass, hides
     * the built-in my-location button, and applies the raw map_style resource.
     * StaticRouteFragment's override calls this first.
     */
    open fun applyMapSettings() {
        googleMap?.run {
            getUiSettings()?.apply {
                isCompassEnabled = false
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = false
                isTiltGesturesEnabled = false
            }
            setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        }
    }

    open val hasLocationButton: Boolean
        get() = false

    open val bottomPadding: Float
        get() = _bottomPadding

    /**
     * CAMERA_HIGH_ZOOM when useHighZoom is true, else DEFAULT_LOCATION_ZOOM; re-read from
     * userConfig on each access.
     */
    val defaultZoom: Float
        get() = if (useHighZoom) {
            ServiceLocator.app().appComponent.userConfig.CAMERA_HIGH_ZOOM
        } else {
            ServiceLocator.app().appComponent.userConfig.DEFAULT_LOCATION_ZOOM
        }

    open val isFollowingLocation: Boolean
        get() = followingLocation

    fun moveCamera(
        newLocation: LatLng,
        newZoom: Float,
        animated: Boolean,
        newBearing: Float,
        newTilt: Float
    ) {
        googleMap?.run {
            // Does nothing when target, zoom, bearing and tilt all equal the current camera, so
            // repeated identical fixes don't restart a move. LatLng and Float values are compared
            // exactly.
            if (cameraPosition.target != newLocation
                || cameraPosition.zoom != newZoom
                || cameraPosition.bearing != newBearing
                || cameraPosition.tilt != newTilt
            ) {
                val newPosition = CameraPosition.builder()
                    .target(newLocation)
                    .zoom(newZoom)
                    .bearing(newBearing)
                    .tilt(newTilt)
                    .build()
                if (animated) {
                    // Set before animateCamera, so a location update arriving during the animation
                    // skips its camera move.
                    cameraAnimating = true

                    val animation = CameraUpdateFactory.newCameraPosition(newPosition)
                    val callback = CameraAnimationListener(this@AbstractMapFragment)
                    animateCamera(animation, callback)
                } else {
                    moveCamera(CameraUpdateFactory.newCameraPosition(newPosition))
                }
            }
        }
    }

    fun moveCameraWithDefaults(
        newLocation: LatLng,
        newZoom: Float = defaultZoom,
        animated: Boolean = defaultAnimated,
        newBearing: Float = 0f,
        newTilt: Float = 0f
    ) = moveCamera(newLocation, newZoom, animated, newBearing, newTilt)

    /**
     * Shared by the LiveData subscription and onMyLocationClick, so both follow the same path.
     */
    val locationObserver = MyLocationObserver(this)

    open val shouldTrackLocation: Boolean
        get() = trackLocation

    open fun onMyLocationClick() {
        LogMasker.d("My location button click")
        // Launched in the view's lifecycle scope, so the lookup is cancelled with the view; a null
        // result leaves the map unchanged.
        viewLifecycleOwner.lifecycleScope.launch {
            val location = LocationLiveData.instance.getCurrentLocationSafely()
            if (location != null) {
                locationObserver.onChanged(location)
            }
        }
    }

    open fun setFollowingLocation(following: Boolean) {
        followingLocation = following
    }

    fun updateCurrentLocation(location: Location) {
        // The marker is created on the first fix after the map is ready; if googleMap is still
        // null the marker stays null and creation is retried on the next fix.
        if (currentLocationMarker == null) {
            currentLocationMarker = googleMap?.run {
                // Render the vector icon into a bitmap for the marker
                val icon = VectorDrawableCompat.create(resources, R.drawable.ic_map_current_postion, null)!!
                // The bitmap uses the drawable's intrinsic pixel size. The marker is flat, rotated
                // to the fix's bearing, centered on the point and given zIndex 50.
                val bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                icon.setBounds(0, 0, canvas.width, canvas.height)
                icon.draw(canvas)
                addMarker(
                    MarkerOptions().position(LatLng(location.latitude, location.longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .flat(true)
                        .rotation(location.bearing)
                        .zIndex(50f)
                        .anchor(0.5f, 0.5f)
                )
            }
        } else {
            currentLocationMarker?.let { marker ->
                val lastPosition = marker.position
                val bearingState = LatLngInterpolator()
                // Each later fix animates the existing marker from lastPosition toward the new fix
                // over one second, with linear progress from 0 to 1; MarkerAnimator is called on
                // every frame.
                ValueAnimator().apply {
                    setFloatValues(0f, 1f)
                    duration = 1000L
                    interpolator = LinearInterpolator()
                    addUpdateListener(MarkerAnimator(marker, location, bearingState, lastPosition))
                    start()
                }
            }
        }
        if (isFollowingLocation && !cameraAnimating) {
            // At high zoom the map stays heading-up, using the fix's bearing. When that bearing is
            // 0 (no heading), it keeps the current camera bearing, or 0 before the map is ready.
            // Example: a fix with bearing 0 and the camera at 120 keeps 120. Otherwise the map is
            // north-up.
            val bearing: Float = when {
                useHighZoom -> when {
                    location.bearing != 0f -> location.bearing
                    else -> googleMap?.cameraPosition?.bearing ?: 0f
                }
                else -> 0f
            }
            val followTarget = when {
                useHighZoom -> offsetTarget(location.toLatLng(), bearing)
                else -> location.toLatLng()
            }
            val followZoom = when {
                useHighZoom -> ServiceLocator.app().appComponent.userConfig.CAMERA_HIGH_ZOOM
                else -> defaultZoom
            }
            val followTilt = when {
                useHighZoom -> ServiceLocator.app().appComponent.userConfig.CAMERA_HIGH_TILT
                else -> 0f
            }
            // Animated by default through defaultAnimated.
            moveCameraWithDefaults(
                newLocation = followTarget,
                newBearing = bearing,
                newTilt = followTilt,
                newZoom = followZoom
            )
        }
    }

    /**
     * Shifts the camera target ahead of the driver along the bearing. The point is projected to
     * Web Mercator world pixels at defaultZoom (256 px per tile), moved by mapView.height *
     * locationCameraPadding pixels, and projected back. Returns the point unchanged when the
     * fragment has no view.
     */
    fun offsetTarget(location: LatLng, bearing: Float): LatLng {
        val mapView = view ?: return location
        val mapZoom = defaultZoom.toDouble()
        // World pixel x: longitude -180..180 maps to 0..256·2^zoom; at zoom 0, longitude 0 gives
        // 128.
        val pxx = ((location.longitude + 180) * 256 * 2.0.pow(mapZoom)) / 360
        // Mercator y from ln(tan φ + sec φ) / π, scaled so the equator lands at 128·2^zoom.
        val pxy =
            ((1 - Math.log(
                tan(Math.toRadians(location.latitude)) + 1 / cos(Math.toRadians(location.latitude))
            ) / Math.PI) * 256 * 2.0.pow(mapZoom - 1))

        val metersRange =
            (mapView.height * ServiceLocator.app().appComponent.userConfig.locationCameraPadding).toDouble()
        // Pixel y grows southward, so y is reduced by the cosine part. Bearing 0 moves the target
        // north by the full range; bearing 90 gives offsetX = range and offsetY = 0, moving it
        // east.
        val offsetX = metersRange * sin(Math.toRadians(bearing.toDouble()))
        val offsetY = metersRange * cos(Math.toRadians(bearing.toDouble()))

        val newLng = (((pxx + offsetX) * 360 / (256 * 2.0.pow(mapZoom))) - 180)
        // Inverse Mercator: latitude = atan(sinh(π − 2π·y / worldSize)).
        val newLatRad = Math.PI - 2 * Math.PI * (pxy - offsetY) / (256 * 2.0.pow(mapZoom))
        val newLat = Math.toDegrees(atan(sinh(newLatRad)))
        return LatLng(newLat, newLng)
    }

    companion object {
        /**
         * Inside with, the unqualified mapPadding is the parameter, while this.mapPadding belongs
         * to mainMap. Example: argument 800, button height 100 and mainMap.mapPadding 20 give y =
         * 680. The !! throws when locationButton is null.
         */
        fun positionLocationButton(mainMap: MainMapFragment, mapPadding: Float) = with(mainMap) {
            val padding = this.mapPadding
            locationButton?.y = mapPadding - locationButton?.height!! - padding
        }
    }

}
