/*
 * Shows a list of ranks with sortable tabs, driven by the state the view model emits. Tab taps
 * write the selected index and sort direction into the view model's tabsState. Swipe-to-refresh
 * and the retry placeholder both call loadRanks. One collector switches between the loading,
 * error, empty and list views. A second collector, active only while the fragment is resumed,
 * navigates back when refreshingState becomes true.
 */
package app.ui.rank2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.binding.LifecycleViewBindingDelegate
import app.binding.FragmentViewBinder
import app.common.navigator
import app.ui.inset.applyInsets
import app.ui.list.BaseRecyclerFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentRanksRecyclerBinding
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.rank.callbacks.RankListAdapter
import com.telsaria.taxi.mobile.driver.ui.rank.vm.RanksViewModel
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabView
import com.telsaria.taxi.mobile.driver.ui.views.ToolbarView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RanksFragment : BaseRecyclerFragment(), ResumeListener {

    val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentRanksRecyclerBinding::class.java)::bind)

    /**
     * Scoped to this fragment, unlike activityViewModel, which is shared with the hosting
     * activity.
     */
    val viewModel by viewModels<RanksViewModel>()

    private val activityViewModel by extActivityViewModels<MainActivityViewModel>()

    override fun getLayoutResId() = R.layout.fragment__ranks_recycler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerBinding.recyclerView.run {
            applyInsets()
            // With clipToPadding off, items can scroll into the inset padding applied just above
            // instead of being cut off at it.
            clipToPadding = false
        }

        binding.toolbarView.setIconWithAction(R.drawable.ic_ab_close) { parentFragmentManager.popBackStack() }
        binding.tabLayout.setTabSelectedListener(object : CustomTabLayout.OnTabSelectedListener() {
            override fun onTabSelected(position: Int) {
                // A first tap and a repeated tap both go through onTabReselected, so each builds
                // its TabsState the same way.
                onTabReselected(position)
            }

            override fun onTabReselected(position: Int) {
                val tabLayout = binding.tabLayout
                // The direction is read from the tab view at lastSelectedTabPosition, which need
                // not be the tab at position.
                val isAscending = tabLayout.getChildAt(tabLayout.lastSelectedTabPosition).sortDirection == CustomTabView.SortDirection.ASCENDING
                viewModel.tabsState.update {
                    RanksViewModel.TabsState(position, isAscending)
                }
            }
        })

        // Refresh ranks
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.primary_color)
            setOnRefreshListener {
                viewModel.loadRanks()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is ScreenState.Loading -> showLoadingState()
                    is ScreenState.Error -> showErrorState()
                    is ScreenState.Empty -> showEmptyState(null)
                    is RanksViewModel.RanksState -> {
                        // The selected tab and its sort arrow are set from the emitted state, so
                        // the header matches the list that was submitted.
                        binding.tabLayout.selectTab(state.tabsState.selectedIndex, state.tabsState.isAscending)
                        (adapter as RankListAdapter).submitList(state.ranks)
                        showListState()
                    }
                }
                // This runs after every branch, so the spinner stops whatever state arrives.
                // Pull-to-refresh stays enabled only while a list is shown; during Loading, Error
                // or Empty it is disabled.
                binding.swipeRefreshLayout.isRefreshing = false
                binding.swipeRefreshLayout.isEnabled = state is RanksViewModel.RanksState
            }
        }

        // Navigate back once the flag is set while the fragment is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle cancels collection when the fragment drops below RESUMED and
            // restarts it on the next resume.
            viewModel.refreshingState
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    if (it) {
                        // Posting defers navigation to the view's message queue, so it runs after
                        // the current collect step instead of inside it.
                        view.post { navigateBack() }
                    }
                }
        }
    }

    override fun navigateBack() {
        // The refreshingState collector calls this method, and it goes through navigator(). The
        // close icon and the empty placeholder pop the back stack directly.
        navigator().back()
    }

    override fun getPlaceholderView(layout: ConstraintLayout): View {
        return createPlaceholderView(
            R.drawable.ic_ranks_list_empty,
            requireContext().getColor(R.color.recycler_empty_layout_image_tint),
            getString(R.string.ranksRecyclerFragment_empty),
            { parentFragmentManager.popBackStack() },
        )
    }

    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View {
        // The secondary placeholder offers a retry that reloads through the same loadRanks call
        // used by swipe-to-refresh.
        return createRetryPlaceholder { viewModel.loadRanks() }
    }

    /**
     * Each item tap passes the tapped rank to selectRank.
     */
    override fun createAdapter() = RankListAdapter { viewModel.selectRank(it) }

    // Skips the default item decoration for recyclerView
    override fun addDefaultDecoration(view: RecyclerView) = Unit

    companion object
}
