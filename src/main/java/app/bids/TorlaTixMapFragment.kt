/*
 * Shows map point infos in a recycler list with padded items. Clicking a point publishes it as a
 * fragment result under "CLUSTER_CLICKED_REQUEST_KEY", with the point stored under "POINT_INFO",
 * so a listener registered for that key can react. The adapter starts out empty; items are
 * supplied later through it.
 */
package app.bids

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils
import app.factory.HeaderFooterAdapter
import app.factory.ItemSelectionListener
import app.velrenix.torlatix.PointInfoAdapter
import app.velrenix.torlatix.PointInfoClickHandler
import app.ui.list.BaseRecyclerFragment
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo

class TorlaTixMapFragment : BaseRecyclerFragment() {
    override fun addDefaultDecoration(view: RecyclerView) {
        // The first two values are zero and the last two are 16 dp, converted to pixels for the
        // current display density.
        addItemDecoration(
            view,
            0f,
            0f,
            DimenUtils.dpToPx(16f),
            DimenUtils.dpToPx(16f)
        )
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // Each click sends a fresh bundle under the same request key.
        val pointInfoClickHandler = PointInfoClickHandler { item: VelrenixTorlaTixPointInfo ->
            setFragmentResult(
                "CLUSTER_CLICKED_REQUEST_KEY",
                bundleOf("POINT_INFO" to item)
            )
        }
        val adapter: HeaderFooterAdapter<VelrenixTorlaTixPointInfo> = PointInfoAdapter(ArrayList(), true)
        adapter.listener = ItemSelectionListener(pointInfoClickHandler)
        return adapter
    }

    companion object {

        private const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scroll indicators are set up only after the base class has created the view.
        super.onViewCreated(view, savedInstanceState)
        setupScrollIndicators()
    }
}
