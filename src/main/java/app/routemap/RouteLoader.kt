/*
 * Loads the route drawn on the map for a driver's stops and position, posting results to
 * RouteViewModel. load first publishes an address-deduplicated stop list when it differs from the
 * view model's list. When both location and driver are known and the booked stops are unchanged,
 * it reuses the repository's cached polyline trimmed to the driver's position. Otherwise it builds
 * a point list that starts at the location and asks the view model to compute a route. Every state
 * update is gated on syncStops returning true.
 */
package app.routemap

import app.common.distanceBetween
import app.repository.BookingRepository
import app.repository.BookingRepositoryHolder
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import java.util.UUID
import kotlin.math.sqrt

class RouteLoader(
    private val viewModel: RouteViewModel,
    private val stops: List<Stop>,
    private val location: LatLng?,
    private val driverId: UUID?,
    private val newStops: List<Stop>,

) {

    suspend fun load() {
        if (stops != viewModel.stopsState.d()) {
            // Keeps the first stop for each address in original order; the update runs in its own
            // launch, so load carries on without waiting.
            val stops = mutableListOf<Stop>()
            this.stops.forEach { stop ->
                if (stops.none { it.address == stop.address }) stops.add(stop)
            }
            viewModel.launch {
                if (viewModel.syncStops()) {
                    viewModel.stopsState.i(stops)
                }
            }
        }

        if (location != null && driverId != null) {
            val bookingRepository = BookingRepositoryHolder.getBookingRepository()
            // A cache hit needs an equal stop count and equal address lists; otherwise the new
            // stops are stored for this driver so a later call can match them.
            val oldStops = bookingRepository.bookingsByUuid[driverId]

            // Try to find saved route first and show it instantly if fit
            if (oldStops != null && oldStops.size == newStops.size &&
                BookingRepository.getStopAddresses(oldStops) == BookingRepository.getStopAddresses(newStops)
            ) {
                val cachedRoute = bookingRepository.stopsByUuid[driverId]
                val fitRoute = findCachedRoute(cachedRoute, location)
                // When no cached point lies near the driver, control falls through to a full route
                // build.
                if (fitRoute != null) {
                    if (viewModel.syncStops()) {
                        viewModel.postState(ScreenState.Success(fitRoute))
                    }

                    return
                }
            } else {
                bookingRepository.bookingsByUuid[driverId] = newStops
            }
        }

        val pointsToBuild = mutableListOf<LatLng>()

        // Stops whose address gives no coordinates are skipped.
        newStops.forEach {
            val latLng = it.address.toLatLng()
            if (latLng != null) {
                pointsToBuild.add(latLng)
            }
        }

        if (location != null) {
            pointsToBuild.add(0, location)
        }

        // A single point, either only the location or only one stop, is posted as is without
        // routing; an empty list still goes on to computeRoute.
        if (pointsToBuild.size == 1) {
            if (viewModel.syncStops()) {
                viewModel.postState(ScreenState.Success(pointsToBuild))
            }

            return
        }

        if (viewModel.syncStops()) {
            viewModel.postState(viewModel.computeRoute(pointsToBuild, driverId))
        }

    }

    /**
     * Scans edges from the start; the first edge within 75 of the location (in distanceBetween's
     * units) starts the match, which then advances only while each next edge is strictly closer. A
     * one-point polyline is kept only when within 8.
     */
    private fun findCachedRoute(
        polyline: List<LatLng>?,
        location: LatLng?
    ): List<LatLng>? {
        if (location == null || polyline.isNullOrEmpty()) { return null }

        if (polyline.size == 1) {
            return if (distanceBetween(polyline.last(), location) < 8) {
                polyline
            } else {
                null
            }
        }

        var minDistance = Double.MAX_VALUE
        var minEdgeIndex = -1

        for (i in 1 until polyline.size) {
            val distance =
                segmentDistance(
                    polyline[i - 1],
                    polyline[i],
                    location
                )

            if (minEdgeIndex == -1) {
                if (distance <= 75) {
                    minDistance = distance
                    minEdgeIndex = i - 1
                }

                continue
            }

            if (distance >= minDistance) {
                break
            }

            minDistance = distance
            minEdgeIndex = i - 1
        }

        if (minEdgeIndex == -1) {
            return null
        }

        // Remove passed segment
        val a = polyline[minEdgeIndex]
        val b = polyline[minEdgeIndex + 1]

        val ab = LatLng(b.latitude - a.latitude, b.longitude - a.longitude)
        val ap = LatLng(location.latitude - a.latitude, location.longitude - a.longitude)

        // Projection parameter in raw degree space, clamped to the segment: a=(0,0), b=(0,4),
        // location=(1,1) gives t=4/16=0.25, so the route restarts at (0,1) followed by b and the
        // later points.
        val t = (ap.latitude * ab.latitude + ap.longitude * ab.longitude) /
                (ab.latitude * ab.latitude + ab.longitude * ab.longitude)
        when {
            t < 0 -> a
            t > 1 -> b
            else -> LatLng(
                a.latitude + ab.latitude * t,
                a.longitude + ab.longitude * t
            )
        }.let {
            // When the projection lands on the segment end, that point is passed too
            val edgeIndex = if (it == b) minEdgeIndex + 1 else minEdgeIndex
            // If the projection is clamped to the final point, the whole route is passed and an
            // empty, non-null list is returned, which load posts as success.
            return if (edgeIndex >= polyline.size - 1) {
                emptyList()
            } else {
                arrayListOf(it).also { f -> f.addAll(polyline.subList(edgeIndex + 1, polyline.size)) }
            }
        }
    }

    /**
     * If p projects inside segment ab (both dot products non-negative), returns the triangle
     * height 2*area/ab via Heron's formula, otherwise the nearer endpoint distance; sides 3, 4, 5
     * give area 6 and height 2.4.
     */
    private fun segmentDistance(a: LatLng, b: LatLng, p: LatLng): Double {
        val ap = distanceBetween(a, p)
        val pb = distanceBetween(p, b)
        val ab = distanceBetween(b, a)

        val abVector = LatLng(b.latitude - a.latitude, b.longitude - a.longitude)
        val apVector = LatLng(p.latitude - a.latitude, p.longitude - a.longitude)
        val baVector = LatLng(a.latitude - b.latitude, a.longitude - b.longitude)
        val bpVector = LatLng(p.latitude - b.latitude, p.longitude - b.longitude)

        if (abVector.latitude * apVector.latitude + abVector.longitude * apVector.longitude >= 0 &&
            baVector.latitude * bpVector.latitude + baVector.longitude * bpVector.longitude >= 0
        ) {
            val crossProduct = abVector.latitude * apVector.longitude - abVector.longitude * apVector.latitude
            // A zero cross product with p inside the segment's span means p lies on the segment.
            if (crossProduct == 0.0) {
                return 0.0
            }

            // Return the distance using Heron's formula
            val semiPerimeter = (ap + pb + ab) / 2
            return 2 * sqrt(
                semiPerimeter *
                        (semiPerimeter - ap) *
                        (semiPerimeter - pb) *
                        (semiPerimeter - ab)
            ) / ab
        }

        return if (ap > pb) pb else ap
    }
}
