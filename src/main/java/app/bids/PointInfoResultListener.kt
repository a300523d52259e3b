/*
 * Fragment result listener that, when the result carries a point info, hides the map fragment's
 * bottom sheet and then moves its camera to that point.
 */
package app.bids

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo

class PointInfoResultListener(fragment: VelrenixTorlaTixMapFragment) : FragmentResultListener {
    val fragment: VelrenixTorlaTixMapFragment

    init {
        this.fragment = fragment
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val pointInfo = result.getSerializable("POINT_INFO") as? VelrenixTorlaTixPointInfo
        // A bundle without a VelrenixTorlaTixPointInfo under POINT_INFO is ignored, and the sheet
        // and camera stay as they are.
        if (pointInfo == null) return

        val fragment = this.fragment
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        fragment.moveCameraWithDefaults(pointInfo.position)
    }
}
