/*
 * Shows the statements list in a recycler with item spacing and an empty-state placeholder, and
 * renders the state of a StatementsViewModel owned by the parent fragment. StatementsAdapter
 * builds the rows with an ActionHandler, and state changes reach StatementsListStateObserver once
 * the base view setup in onViewCreated has run.
 */
package app.statements

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils
import app.settings2.StatementsAdapter
import app.ui.list.BaseRecyclerFragment
import com.telsaria.taxi.mobile.driver.ui.settings.vm.StatementsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class StatementsListFragment : BaseRecyclerFragment() {

    override fun addDefaultDecoration(view: RecyclerView) {
        // Only the right and bottom edges get a 16dp gap, converted to pixels; left and top stay
        // at zero.
        addItemDecoration(
            view,
            left = 0f,
            top = 0f,
            right = DimenUtils.dpToPx(16f),
            bottom = DimenUtils.dpToPx(16f)
        )
    }

    override fun getLayoutResId() = R.layout.fragment__statements_recycler

    override fun getPlaceholderView(viewGroup: ConstraintLayout) = createPlaceholderView(
        R.drawable.ic_statements,
        requireContext().getColor(R.color.recycler_empty_layout_image_tint),
        getString(R.string.statements_empty_result)
    )

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return StatementsAdapter(requireContext(), ActionHandler(this, 0))
    }

    /**
     * The statements screen's own, which SelectPeriodFragment also resolves through
     * requireParentFragment: the period picked there selects what this list shows.
     */
    val viewModel: StatementsViewModel by viewModels(ArgsProvider(this))

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer goes away with the view and is not added
        // twice when the view is recreated.
        viewModel.getState().observe(viewLifecycleOwner, StatementsListStateObserver(this))
    }
}
