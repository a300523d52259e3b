/*
 * Turns the heat-zone map's screen states into map content. Every state but Loading hides the
 * progress layout. A Success list of zones adds their polygons, refills the cluster manager with
 * their points, and frames the camera on all their vertices.
 */
package app.payment

import androidx.lifecycle.Observer
import app.bids.VelrenixTorlaTixMapFragment
import app.core.showErrorDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.dpToPxRounded
import app.common.getFragmentColor
import logging.LogMasker

/**
 * Kind 1: the heat-zone map's states. Loading shows the progress layout; Success carries the
 * zones (the chosen one and its neighbours): each zone is drawn as a polygon, its points go to
 * the cluster manager, and the camera fits every zone's vertices. Error shows its dialog.
 */
class RankItemClickCallback(
    private val fragment: VelrenixTorlaTixMapFragment,
    private val kind: Int,
) : Observer<ScreenState> {

    override fun onChanged(value: ScreenState) {
        LogMasker.logWarning("heat zone map state = $value")
        val progress = fragment.binding.progressLayout
        when (value) {
            is ScreenState.Loading -> progress.showProgress()
            is ScreenState.Success<*> -> {
                progress.hideWithAnimation(null)
                @Suppress("UNCHECKED_CAST")
                val zones = value.data as? List<VelrenixTorlaTix> ?: return
                // Without a map nothing is drawn, and the cluster manager keeps its earlier items.
                val map = fragment.googleMap ?: return
                val bounds = LatLngBounds.builder()
                // Stays false when no zone has vertices, because building empty bounds throws.
                var hasVertices = false
                zones.forEach { zone ->
                    val vertices = zone.vertices.orEmpty()
                    if (vertices.isNotEmpty()) {
                        map.addPolygon(
                            PolygonOptions().addAll(vertices).strokeWidth(8.0f).zIndex(20f)
                                .fillColor(fragment.getFragmentColor(R.color.map_region_polygon_color))
                                .strokeColor(fragment.getFragmentColor(R.color.map_region_polygon_stroke_color))
                        )
                        // Each vertex widens the bounds, so the camera frames every zone that has
                        // vertices, not only the chosen one.
                        vertices.forEach(bounds::include)
                        hasVertices = true
                    }
                }
                fragment.clusterManager?.apply {
                    // Cleared first so the items match only the latest zones; zones with null
                    // points add nothing.
                    clearItems()
                    addItems(zones.flatMap { it.points.orEmpty() })
                    cluster()
                }
                if (hasVertices) {
                    // Jumps without animation, with a 32dp margin converted to pixels so the outer
                    // polygons stay off the screen edge.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), dpToPxRounded(32)))
                }
            }
            is ScreenState.Error -> {
                progress.hideWithAnimation(null)
                fragment.showErrorDialog(value, R.string.default_error_message)
            }
            else -> progress.hideWithAnimation(null)
        }
    }
}
