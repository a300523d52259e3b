/*
 * A map fragment whose cluster renderer is a PrebookTorlaTixRenderer with an extra time label. It
 * builds the renderer, inflates a TextView and hands it to the renderer. It then inserts that view
 * at the start of the renderer's marker view.
 */
package app.map.torlatix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.bids.TorlaTixMarkerRenderer
import app.bids.VelrenixTorlaTixMapFragment
import app.common.dpToPxRounded
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PrebookTorlaTixRendererFactory : VelrenixTorlaTixMapFragment() {

    override fun createClusterRenderer(
        context: Context,
        googleMap: com.google.android.gms.maps.GoogleMap,
        clusterManager: com.google.maps.android.clustering.ClusterManager<VelrenixTorlaTixPointInfo>,
    ): TorlaTixMarkerRenderer {
        val renderer = PrebookTorlaTixRenderer(context, googleMap, clusterManager)
        // The cast throws ClassCastException if the layout's root view is not a TextView.
        val label =
            View.inflate(context, R.layout.layout__velrenix_heat_zone_marker_empty_time, null)
                as TextView
        // This must happen before any item renders, because the renderer's label is lateinit.
        renderer.label = label
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Only the bottom margin changes, to 2 dp rounded to pixels; the other margins keep their
        // current values.
        val bottomMargin = dpToPxRounded(2)
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin)

        // Index 0 places the label before the marker view's existing children.
        renderer.markerView.addView(label, 0, params)

        return renderer
    }
}
