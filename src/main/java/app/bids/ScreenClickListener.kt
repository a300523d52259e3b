package app.bids

import app.velrenix.torlatix.PointInfoAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo

/**
 * A tap on a cluster of the heat-zone map lists the cluster's points in the point info fragment
 * and expands the bottom sheet. The tap is always consumed.
 */
class ScreenClickListener(
    val screen: VelrenixTorlaTixMapFragment,
) : ClusterManager.OnClusterClickListener<VelrenixTorlaTixPointInfo> {

    override fun onClusterClick(cluster: Cluster<VelrenixTorlaTixPointInfo>): Boolean {
        val pointInfoClusterFragment = screen.childFragmentManager
            .findFragmentByTag("POINT_INFO_CLUSTER_FRAGMENT_TAG") as? TorlaTixMapFragment
        (pointInfoClusterFragment?.adapter as PointInfoAdapter?)?.setItems(cluster.items.toMutableList())
        // The sheet expands even when no point info fragment is found.
        screen.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return true
    }
}
