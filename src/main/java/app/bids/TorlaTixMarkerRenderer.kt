/*
 * Draws map markers for point infos with a cluster manager. Groups of two or more points are drawn
 * as numbered clusters in the primary colour. Each single point is drawn from one shared inflated
 * layout whose icon depends on the point type. That layout is rendered to a bitmap for every
 * marker, so its icon must be set before the bitmap is created.
 */
package app.bids

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import com.telsaria.taxi.mobile.driver.db.data.enums.VelrenixTorlaTixPointType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import ui.bubble.BubbleView

/**
 * Renders markers for the map.
 */
open class TorlaTixMarkerRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<VelrenixTorlaTixPointInfo>,
) : DefaultClusterRenderer<VelrenixTorlaTixPointInfo>(context, map, clusterManager) {
    /**
     * One inflated marker view and one icon image view are reused for every marker, so they only
     * hold the state of the marker currently being drawn.
     */
    private val iconGenerator = BubbleView(context)
    val markerView: LinearLayout = View.inflate(
        context,
        R.layout.layout__velrenix_heat_zone_marker,
        null,
    ) as LinearLayout
    private val markerIcon = markerView.findViewById<AppCompatImageView>(R.id.markerIconImageView)

    init {
        iconGenerator.setBubbleBackground(null)
        iconGenerator.setBubbleContent(markerView)
    }

    /**
     * Each cluster size is its own bucket, so a cluster of 7 and one of 8 are treated as different
     * buckets.
     */
    final override fun getBucket(cluster: Cluster<VelrenixTorlaTixPointInfo>): Int = cluster.size

    /**
     * Counts up to 99 are shown in full; 100 and above show "99+". For example, 42 shows "42" and
     * 150 shows "99+".
     */
    final override fun getClusterText(count: Int): String {
        return if (count < 100) {
            count.toString()
        } else {
            "99+"
        }
    }

    /**
     * Every bucket gets the same colour.
     */
    final override fun getColor(bucket: Int): Int = context.getColor(R.color.primary_color)

    /**
     * A single point is always drawn as its own marker, never as a cluster of one.
     */
    final override fun shouldRenderAsCluster(cluster: Cluster<VelrenixTorlaTixPointInfo>): Boolean =
        cluster.size > 1

    override fun onBeforeClusterItemRendered(item: VelrenixTorlaTixPointInfo, options: MarkerOptions) {
        // Each point type maps to its own icon drawable, and this must run before createBitmap()
        // below, which captures the shared view as it is at that moment.
        markerIcon.setImageResource(
            when (item.type) {
                VelrenixTorlaTixPointType.PREBOOK -> R.drawable.ic_velrenix_heat_zone_marker_prebook
                VelrenixTorlaTixPointType.BID -> R.drawable.ic_velrenix_heat_zone_marker_bid
                VelrenixTorlaTixPointType.DRIVER -> R.drawable.ic_velrenix_heat_zone_marker_driver
            }
        )

        // Horizontally the marker is centred on the point. Vertically, driver markers use 0.75, so
        // the point sits three quarters of the way down the bitmap; all other types use the
        // bitmap's centre.
        options.anchor(0.5f, if (item.type == VelrenixTorlaTixPointType.DRIVER) 0.75f else 0.5f)
        options.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.createBitmap()))
        options.title(item.title)
        // Markers are drawn above map elements with a lower z-index.
        options.zIndex(30f)
    }
}
