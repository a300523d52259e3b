package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.DimenUtils
import app.factory.BaseViewHolder
import app.ui.helpers.VerticalDividerDecoration
import app.ui.list.BaseRecyclerFragment
import app.ui.pricing.AddressSuggestionsAdapter
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.SearchAddressViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.roundToInt

open class SearchAddressFragment : BaseRecyclerFragment() {
    /**
     * Scoped to the parent fragment so the parent shares this view model; requireParentFragment
     * throws if this fragment is not nested.
     */
    private val viewModel: SearchAddressViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun createAdapter(): RecyclerView.Adapter<BaseViewHolder> =
        AddressSuggestionsAdapter { suggestion -> viewModel.selectSuggestion(suggestion) }

    override fun addDefaultDecoration(view: RecyclerView) {
        val drawable = VerticalDividerDecoration()
        // 16dp is converted to pixels and rounded once, then used for both the left and right
        // divider insets.
        val inset = DimenUtils.dpToPx(16f).roundToInt()
        drawable.loadDivider(requireContext(), R.drawable.shape__list_divider)
        drawable.leftInset = inset
        drawable.rightInset = inset
        // No divider is drawn after the last suggestion.
        drawable.drawLast = false
        // Adds 1dp, rounded to whole pixels, to each divider's height.
        drawable.heightExtra = DimenUtils.dpToPx(1f).roundToInt()
        view.addItemDecoration(drawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel
            .getState()
            .observe(viewLifecycleOwner) { onAddressStateChanged(it) }
    }

    override fun getPlaceholderView(layout: ConstraintLayout): View {
        return buildSimpleEmptyView(
            R.drawable.ic_destination_distance,
            requireContext().getColor(R.color.recycler_empty_layout_image_tint),
            R.string.addressSuggestionsFragment_emptyMessage
        )
    }

    /**
     * The secondary placeholder is an error view whose retry is handled by RetrySearchClick.
     */
    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View =
        buildSimpleErrorView(RetrySearchClick(this))

    companion object {
        const val INITIAL_INDEX = 0
    }
}
