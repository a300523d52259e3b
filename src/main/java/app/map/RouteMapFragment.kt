/*
 * Draws a route on a Google map as one polyline, one numbered marker per stop and a shaded region
 * polygon, all driven by view models. Once the map is ready, two resumed-only collectors pair the
 * padding state with the route points and with the region points, and a LiveData observer rebuilds
 * the stop markers. showRoute sends stops to the route view model or wipes the map.
 * showRoutePoints frames the camera and fills the polyline at once or through an animator. The
 * polyline, animator, polygon and marker lists are shared fields that clearRoute and clearOverlays
 * remove and reset.
 */
package app.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.RemoteException
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.dpToPx
import app.common.getFragmentColor
import app.routemap.RouteViewModel
import app.routemap.StopRadiusViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.ui.map.vm.MapPaddingViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.google.android.gms.common.internal.Preconditions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.stoplabel.StopLabelStyle
import com.google.android.gms.maps.GoogleMap
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Base fragment for map showing route
 *
 */
abstract class RouteMapFragment : AbstractMapFragment() {

    /**
     * applyRouteFlags sets the flags that the first collector and showRoutePoints read later. It
     * zeroes the extra bottom padding, so camera framing then uses only the 64 dp margin.
     */
    companion object {
        @JvmStatic
        fun applyRouteFlags(fragment: RouteMapFragment, fitToBounds: Boolean, animate: Boolean) {
            fragment.routeViewModel.apply {
                isFitMapToPolylineBounds = fitToBounds
                extraPolylineRouteBottomPadding = 0
                isAnimateRouteLine = animate
            }
        }
    }

    val mapPaddingViewModel: MapPaddingViewModel by viewModels()

    val stopRadiusViewModel: StopRadiusViewModel by viewModels()

    /**
     * Open so subclasses can supply their own route view model; the default factory is passed
     * explicitly.
     */
    open val routeViewModel: RouteViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    /**
     * Null while no route line is on the map. getOrCreatePolyline creates it and keeps reusing it,
     * and clearRoute and showRoute remove it.
     */
    var routePolyline: Polyline? = null

    /**
     * Cancelled before a new animation starts. It is reset to null when an animation ends.
     */
    var pointsAnimator: ValueAnimator? = null

    /**
     * Removed before each replacement, so at most one region polygon is tracked.
     */
    private var regionPolygon: Polygon? = null

    /**
     * Holds the markers that addStopMarker added, so clearOverlays can remove them.
     */
    val markers = ArrayList<Marker>()

    /**
     * Touching value creates the list on first use, so clearOverlays creates an empty list if none
     * exists yet.
     */
    val circles: Lazy<MutableList<Circle>> = lazy { arrayListOf() }

    override fun onMapReady(map: GoogleMap) {
        super.onMapReady(map)

        // repeatOnLifecycle stops collecting below RESUMED and restarts on resume. combine emits
        // only after both flows have emitted once, so no route is drawn until a padding state
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mapPaddingViewModel.state.asFlow()
                    .onEach { state ->
                        if (state is MapPaddingViewModel.State.PaddingState) {
                            // The top padding is always 0. The gradient view's margins copy the
                            // map padding so the view covers the same visible area.
                            map.setPadding(state.paddingStart, 0, state.paddingEnd, state.paddingBottom)
                            (gradientView?.layoutParams as FrameLayout.LayoutParams).run {
                                leftMargin = state.paddingStart
                                topMargin = 0
                                rightMargin = state.paddingEnd
                                bottomMargin = state.paddingBottom
                            }
                        }
                    }.combine(
                        routeViewModel.routeLatLngState.asFlow()
                    ) { _, latLngState ->
                        if (latLngState !is ScreenState.Success<*>) return@combine
                        // The as? cast checks only that the value is a List, not its element type.
                        // A Success(null) value fails it and returns early.
                        @Suppress("UNCHECKED_CAST")
                        val points = latLngState.data as? List<LatLng> ?: return@combine
                        // When the view model reports the route as cleared, everything is removed
                        // instead of drawn.
                        if (!routeViewModel.isRouteNotCleared())
                            clearRoute()
                        else if (routeViewModel.isFitMapToPolylineBounds) {
                            showRoutePoints(map, points)
                        } else {
                            getOrCreatePolyline(map).points = points
                        }
                    }.flowOn(Dispatchers.Main)
                    .launchIn(this)
            }
        }
        // The second collector applies the same padding again, then frames the camera on the
        // region and redraws its polygon on every emission.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mapPaddingViewModel.state.asFlow()
                    .combine(routeViewModel.regionPoints.asFlow()) { paddingState, regionPoints ->
                        if (paddingState is MapPaddingViewModel.State.PaddingState) {
                            map.setPadding(paddingState.paddingStart, 0, paddingState.paddingEnd, paddingState.paddingBottom)
                            (gradientView?.layoutParams as FrameLayout.LayoutParams).run {
                                leftMargin = paddingState.paddingStart
                                topMargin = 0
                                rightMargin = paddingState.paddingEnd
                                bottomMargin = paddingState.paddingBottom
                            }
                        }

                        // LatLngBounds.Builder.build() needs at least one included point.
                        val boundsBuilder = LatLngBounds.builder().apply {
                            regionPoints.forEach {
                                include(it)
                            }
                        }
                        // Uses the googleMap property rather than the map parameter; if it is
                        // null, the camera and polygon are skipped.
                        googleMap?.apply {
                            animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    boundsBuilder.build(),
                                    dpToPx(64f).roundToInt() + routeViewModel.extraPolylineRouteBottomPadding
                                )
                            )

                            val polygonOptions: PolygonOptions = PolygonOptions()
                                .addAll(regionPoints)
                                .strokeWidth(8.0f).zIndex(20f)
                                .fillColor(this@RouteMapFragment.getFragmentColor(R.color.map_region_polygon_color))
                                .strokeColor(this@RouteMapFragment.getFragmentColor(R.color.map_region_polygon_stroke_color))
                            // Removing the old polygon first prevents stacked region polygons.
                            regionPolygon?.remove()
                            regionPolygon = addPolygon(polygonOptions)
                        }
                    }.flowOn(Dispatchers.Main)
                    .launchIn(this)
            }
        }
        // Each emission of stops clears the markers and circles, then adds one marker per stop.
        // The list index sets the stacking order, and no stop is passed as the current one.
        routeViewModel.route.observe(viewLifecycleOwner) { stops ->
            clearOverlays()
            stops.forEachIndexed { index, stop ->
                addStopMarker(stop, null, index)
            }
        }
    }

    /**
     * Only the existence of at least one stop with coordinates decides which branch runs; stops
     * without coordinates are still passed on.
     */
    fun showRoute(stops: List<Stop>, routePoints: List<Stop>, latLng: LatLng?, uuid: UUID?) {
        // With no stop that has coordinates, the route is cleared instead of loading.
        if (stops.any { it.address.toLatLng() != null }) {
            routeViewModel.loadRoute(stops, latLng, uuid, routePoints)
            return
        }
        routePolyline?.remove()
        routePolyline = null
        clearOverlays()
        // clearRoute also cancels the animator, removes the region polygon and resets the view
        // model's route state.
        clearRoute()
    }

    /**
     * Builds the polyline only when none is stored, with round caps and joints and z-index 20, the
     * same as the region polygon. It stores the result so later calls return the same line. A
     * RemoteException is rethrown as the unchecked RuntimeRemoteException.
     */
    fun getOrCreatePolyline(map: GoogleMap): Polyline {
        return routePolyline ?: run {
            val cap = RoundCap()
            val options = PolylineOptions()
                .color(getFragmentColor(R.color.map_route_color))
                .startCap(cap)
                .endCap(cap)
                .jointType(JointType.ROUND)
                .zIndex(20f)
                .width(resources.getDimension(R.dimen.map_route_polyline_width))
            // adds the polyline through the map delegate
            val polyline = try {
                map.addPolyline(options)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            routePolyline = polyline
            polyline
        }
    }

    /**
     * An empty list does nothing. A single point moves the camera straight to defaultZoom and
     * returns without touching the polyline. Two or more points are framed with an animation and
     * drawn on the polyline.
     */
    open fun showRoutePoints(map: GoogleMap, points: List<LatLng>) {
        if (points.isNotEmpty()) {
            if (points.size == 1) {
                val latLng = points[0]
                val zoom = defaultZoom
                Preconditions.checkNotNull(latLng, "latLng must not be null")
                // moves the camera straight to the single point
                val cameraUpdate = try {
                    CameraUpdateFactory.newLatLngZoom(latLng, zoom)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                try {
                    map.moveCamera(cameraUpdate)
                    // Returning here skips the bounds and polyline code for the single-point case.
                    return
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            val boundsBuilder = LatLngBounds.builder()
            points.forEach {
                boundsBuilder.include(it)
            }
            setFollowingLocation(false)
            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    boundsBuilder.build(),
                    dpToPx(64f).roundToInt() + routeViewModel.extraPolylineRouteBottomPadding
                )
            )
            // Called for its side effect of ensuring routePolyline exists before the animator
            // listener or the else branch uses it.
            getOrCreatePolyline(map)
            if (routeViewModel.isAnimateRouteLine) {
                // Cancelling a running animator keeps two animations from feeding the same
                // polyline.
                if (pointsAnimator?.isStarted == true) pointsAnimator?.cancel()
                // The animated value is an index into points. With 5 points it runs from 0 to 4
                // over 800 ms, starting after an 800 ms delay.
                val animator = ValueAnimator.ofInt(0, points.size - 1)
                pointsAnimator = animator
                animator.apply {
                    duration = 800
                    startDelay = 800
                    interpolator = LinearInterpolator()
                    addUpdateListener(RouteAnimationListener(this@RouteMapFragment, this, points))
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        // Android's Animator calls onAnimationEnd after a cancel as well, so this
                        // also clears the field on the cancel path.
                        override fun onAnimationEnd(animation: Animator) {
                            pointsAnimator = null
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    start()
                }
            } else {
                // Without animation, the whole point list is set at once.
                routePolyline?.points = points
            }
        }
    }

    /**
     * Draws a round label bitmap for the stop and adds it as a marker. The return inside the
     * inline also exits the whole method when the stop has no coordinates. If googleMap is null,
     * nothing is drawn. The z-index of order + 30 puts later stops above earlier ones and above
     * the route and region at 20.
     */
    open fun addStopMarker(stop: Stop, lastStop: Stop?, order: Int) {
        googleMap?.also { map ->
            val isCurrent = stop == lastStop
            val zIndex = order.toFloat()
            val pos = stop.address.toLatLng() ?: return
            val options = MarkerOptions()
            options.position(pos)
            options.zIndex(zIndex + 30f)
            val textSize = StopLabelStyle.textSize
            val diameter = StopLabelStyle.circleSize
            val borderWidth = StopLabelStyle.strokeWidth
            val shadowRadius = StopLabelStyle.gapSize
            val firstLabelChar = StopLabelStyle.firstLetter
            // The shadow gap is counted on both sides. For example, a gap of 4 and a circle size
            // of 40 give a 48 px square, which leaves room below the circle for the downward
            // shadow offset.
            val bitmapSize = (shadowRadius * 2 + diameter).roundToInt()
            val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The Paint objects belong to StopLabelStyle and are shared, so the shadow layer,
            // color and text size set here persist on them after this call.
            if (shadowRadius != 0f) {
                val shadowPaint = StopLabelStyle.whitePaint
                shadowPaint.setShadowLayer(
                    shadowRadius,
                    0f,
                    shadowRadius,
                    if (isCurrent) StopLabelStyle.currentBgHalfColor else StopLabelStyle.futureHalfColor
                )
                // This oval is shifted right by the gap and starts at the top edge. Its shadow
                // falls below it, shifted down by the gap.
                canvas.drawOval(shadowRadius, 0f, diameter + shadowRadius, diameter, shadowPaint)
            }
            val fillPaint = StopLabelStyle.basePaint
            fillPaint.color = if (isCurrent) StopLabelStyle.currentBgColor else StopLabelStyle.futureBgColor
            // Inset by the border width on every side, so a ring of the white oval shows around
            // the fill when the shadow oval is drawn.
            canvas.drawOval(
                shadowRadius + borderWidth,
                borderWidth,
                diameter + shadowRadius - borderWidth,
                diameter - borderWidth,
                fillPaint
            )
            val textPaint = StopLabelStyle.textPaint
            textPaint.textSize = textSize
            var textHeight = StopLabelStyle.textHeight
            // the label height is measured only for a NaN text size
            if (textSize != textSize) {
                val bounds = Rect()
                textPaint.getTextBounds(firstLabelChar.toString(), 0, 1, bounds)
                textHeight = bounds.height()
            }
            val label = (firstLabelChar + stop.order).toString()
            val center = diameter / 2
            // The baseline sits half the text height below the circle's center. For example, with
            // a diameter of 40 and a text height of 14, it lands at 20 + 7 = 27.
            canvas.drawText(label, shadowRadius + center, center + textHeight / 2, textPaint)
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            options.anchor(StopLabelStyle.halfRatio, StopLabelStyle.scaleRatio)
            // addMarker can return null, so only markers it actually returns are tracked.
            map.addMarker(options)
                ?.let { marker ->
                    markers.add(marker)
                }
        }
    }

    /**
     * Stops any animation, removes markers, circles, the polyline and the polygon, then resets the
     * view model's route state.
     */
    fun clearRoute() {
        if (pointsAnimator?.isStarted == true) pointsAnimator?.cancel()
        pointsAnimator = null
        clearOverlays()
        routePolyline?.remove()
        routePolyline = null
        regionPolygon?.remove()
        regionPolygon = null

        // resetting viewModel
        routeViewModel.run {
            // Success(null) is sent before Empty. In the first collector, Success(null) fails the
            // List cast and Empty fails the Success check, so neither triggers a redraw.
            routeLatLngState.k(ScreenState.Success(null))
            routePoints.k(emptyList())
            route.k(emptyList())
            routeLatLngState.k(ScreenState.Empty)
        }
    }

    /**
     * Each overlay is removed from the map before the lists are emptied, so no overlay is left on
     * the map without a reference to it.
     */
    fun clearOverlays() {
        markers.forEach {
            it.remove()
        }
        markers.clear()
        circles.value.forEach {
            it.remove()
        }
        circles.value.clear()
    }
}
