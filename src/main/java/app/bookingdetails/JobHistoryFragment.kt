/*
 * Shows a paged list of past jobs with filter tabs, pull-to-refresh and placeholders for empty and
 * error states. The view model's state flow supplies PagingData that is pushed into the adapter,
 * and the adapter's load states drive both the refresh spinner and a footer adapter placed after
 * the list. Tab changes, pull-to-refresh and the retry placeholder all call
 * viewModel.onCurrentRequestUpdate, and each currentRequest value is passed to
 * PriceExtrasActionHandler. watchAdapterState reads historyAdapter once when it launches, so an
 * adapter must already be set by then or the spinner is never driven.
 */
package app.bookingdetails

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentJobHistoryBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.HistoryFilterType
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.jobhistory.JobHistoryViewModel
import app.ui.inset.addMarginHorizontal
import app.ui.list.BaseRecyclerFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Locale

open class JobHistoryFragment : BaseRecyclerFragment() {

    /**
     * Assigned only in setAdapter, which also moves the scroll observer from the old adapter to
     * the new one.
     */
    internal var historyAdapter: JobHistoryAdapter? = null

    internal val activityViewModel by extActivityViewModels<MainActivityViewModel>()

    open val viewModel: JobHistoryViewModel by extViewModels<JobHistoryViewModel>()

    val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentJobHistoryBinding::class.java)::bind)

    /**
     * Lazy so one instance exists; setAdapter can then unregister exactly the observer it
     * registered earlier.
     */
    private val adapterObserver by lazy { ScrollToTopObserver().apply { owner = this@JobHistoryFragment } }

    /** Formats both ends of the period shown above the list. */
    val dateFormat by lazy { SimpleDateFormat(getString(R.string.common_date_format), Locale.getDefault()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is registered for a single key, so the when has only that branch; its
        // result is handed to FilterResultListener.
        setFragmentResultListener(WAITING_TIME_REQUEST_KEY) { key, bundle ->
            when (key) {
                WAITING_TIME_REQUEST_KEY -> {
                    Logger.log("On WAITING_TIME_REQUEST_KEY")
                    FilterResultListener(this).invoke(key, bundle)
                }
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment__job_history

    override fun getPlaceholderView(layout: ConstraintLayout): View =
        createPlaceholderFromStringRes(
            R.drawable.ic_job_history_list_empty,
            requireContext().getColor(R.color.recycler_empty_layout_image_tint),
            R.string.jobHistoryRecyclerFragment_allEmpty
        )

    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View =
        createRetryPlaceholder { viewModel.onCurrentRequestUpdate() }

    override fun addDefaultDecoration(view: RecyclerView) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerBinding.recyclerView.addMarginHorizontal()
        // Lets rows draw into the padding area while scrolling instead of being cut off at the
        // padded edge.
        recyclerBinding.recyclerView.clipToPadding = false

        setupToolbar()
        setupSwipeToRefresh()
        setupTabLayout()
        observeViewModel()
        watchAdapterState()
    }

    private fun setupToolbar() {
        binding.toolbar.setRightButton(R.drawable.ic_ab_calendar) {
            WaitingTimeActionHandler(this, 0).invoke(it)
        }

        binding.toolbar.setIconWithAction(R.drawable.ic_ab_close) {
            ToolbarActionHandler(this, 0).invoke()
        }
    }

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_color)
        // Re-requests through the view model and refreshes the paging source; the spinner is
        // switched off later by the load state collector in watchAdapterState.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onCurrentRequestUpdate()
            historyAdapter?.refresh()
        }
    }

    private fun setupTabLayout() {
        binding.tabLayout.setTabSelectedListener(object : CustomTabLayout.OnTabSelectedListener() {
            override fun onTabReselected(index: Int) {
                Logger.log("On tab selected: index = $index")
                // Index 0 gives ALL, 1 gives DONE, and any other index, for example 2, gives COA
                // before the request is rebuilt.
                viewModel.filterType = when (index) {
                    0 -> HistoryFilterType.ALL
                    1 -> HistoryFilterType.DONE
                    else -> HistoryFilterType.COA
                }
                viewModel.onCurrentRequestUpdate()
            }
        })
    }

    private fun observeViewModel() {
        viewModel.currentRequest.observe(viewLifecycleOwner) { PriceExtrasActionHandler(this, 0).invoke(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-suspended submitData when newer PagingData arrives, so
            // only the latest list is applied.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collectLatest { pagingData ->
                    Logger.log("On adapter data update")
                    historyAdapter?.submitData(pagingData)
                }
            }
        }
    }

    private fun watchAdapterState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows only while the refresh load is Loading; loading further pages
            // leaves it off.
            historyAdapter?.loadStateFlow?.collectLatest { loadState ->
                binding.swipeRefreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
            }
        }
        // The list, empty and error states follow the paging load states.
        viewLifecycleOwner.lifecycleScope.launch { LaunchRecyclerStateListener(this@JobHistoryFragment).run() }
    }

    //region Adapter logic

    override fun getAdapter(): RecyclerView.Adapter<*>? = historyAdapter

    override fun createAdapter() = JobHistoryAdapter(JobHistoryItemClickListener(this))

    override fun getAdapterObserver(): BaseRecyclerFragment.AdapterDataObserver = adapterObserver

    private inner class ScrollToTopObserver : BaseRecyclerFragment.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)

            // A range inserted at 0, such as a refreshed first page, scrolls to the top; an
            // appended page starting at, say, 20 leaves the position alone.
            if (positionStart == 0) {
                recyclerBinding.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Unregistering first keeps the observer attached to no more than one adapter; the cast
        // throws if another adapter type is passed.
        this.historyAdapter?.unregisterAdapterDataObserver(adapterObserver)
        this.historyAdapter = adapter as JobHistoryAdapter?
        this.historyAdapter?.registerAdapterDataObserver(adapterObserver)

        // A null adapter clears the RecyclerView's adapter.
        recyclerBinding.recyclerView.adapter = this.historyAdapter?.let { adapter ->
            val footerAdapter = HistoryFooterAdapter()
            // Starts as not loading, with the end not reached, until the first append state
            // arrives.
            footerAdapter.loadState = LoadState.NotLoading(false)

            // The footer follows only the append state, so it reflects later pages rather than the
            // first load.
            adapter.addLoadStateListener { loadState ->
                footerAdapter.loadState = loadState.append
            }

            // List first, footer second, so the footer sits after the last row.
            ConcatAdapter(adapter, footerAdapter)
        }
    }

    //endregion

    companion object {

        private const val WAITING_TIME_REQUEST_KEY = "SELECT_TIME_REQUEST_KEY"
    }
}
