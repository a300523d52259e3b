/*
 * Shows an elapsed-time label on map markers for driver points. Before each cluster item renders,
 * it sets the text and visibility of one shared label, then lets the base renderer build the
 * marker. The label must be assigned before any item is rendered.
 */
package app.map.torlatix

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import app.bids.TorlaTixMarkerRenderer
import app.core.TimeSync
import com.google.android.gms.maps.model.MarkerOptions
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import com.telsaria.taxi.mobile.driver.db.data.enums.VelrenixTorlaTixPointType
import time.TimeUtils

class PrebookTorlaTixRenderer(
    context: Context,
    googleMap: com.google.android.gms.maps.GoogleMap,
    clusterManager: com.google.maps.android.clustering.ClusterManager<VelrenixTorlaTixPointInfo>,
) : TorlaTixMarkerRenderer(context, googleMap, clusterManager) {

    /**
     * Assigned by the factory after construction; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var label: TextView

    override fun onBeforeClusterItemRendered(item: VelrenixTorlaTixPointInfo, options: MarkerOptions) {
        val label = label
        // Time passed since item.date on the synced clock, converted by TimeUtils.convertMillis; a
        // null date gives 0.
        val time =
            item.date?.let { TimeUtils.convertMillis(TimeSync.syncedTimeMillis - it.time, false) }
                ?: 0L

        // Only driver points with a nonzero value show the label; a zero result, including one
        // from a null date, hides it.
        if (item.type == VelrenixTorlaTixPointType.DRIVER && time != 0L) {
            label.isVisible = true
            label.text = time.toString()
        } else {
            label.isVisible = false
        }
        // The label is updated first, so it already holds this item's state when the base renderer
        // runs.
        super.onBeforeClusterItemRendered(item, options)
    }
}
