/*
 * Handles a marker click by showing that marker's cluster in the point-info list and expanding the
 * screen's bottom sheet; without a cluster click listener on the host, the click is reported as
 * unhandled. The listener must be a ScreenCallback, since its screen supplies the fragments and
 * the sheet. The list is refreshed only when the tagged point-info fragment exists, and then the
 * marker must have an entry in the cluster map.
 */
package app.mapsheet

import app.bids.TorlaTixMapFragment
import app.bids.ScreenCallback
import app.map.cluster.Cluster
import app.velrenix.torlatix.PointInfoAdapter
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import maps.GoogleMapWrapper

class MarkerClickListener(
    val host: ClusterManager
): GoogleMapWrapper.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val listener = host.clusterClickListener
        if (listener != null) {
            @Suppress("UNCHECKED_CAST")
            val clusterItem = host.markerIndex.clusterMap.get(marker) as Cluster<ClusterMarker>?
            val fragment = (listener as ScreenCallback).screen
            val pointInfoClusterFragment = fragment.childFragmentManager
                .findFragmentByTag("POINT_INFO_CLUSTER_FRAGMENT_TAG") as? TorlaTixMapFragment
            if (pointInfoClusterFragment != null) {
                val items = clusterItem!!.getItems().toList()
                (pointInfoClusterFragment.adapter as PointInfoAdapter?)?.setItems(items.toMutableList())
            }

            fragment.bottomSheetBehavior?.state =
                BottomSheetBehavior.STATE_EXPANDED
            // Returning true tells the map the click was consumed.
            return true
        }

        return false
    }
}
