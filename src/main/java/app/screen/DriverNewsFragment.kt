/*
 * Shows a paged list of driver news in the base recycler screen, with a toolbar, a time-range
 * title and retry controls. DriverNewsViewModel supplies both the PagingData stream, which goes to
 * a DriverNewsAdapter, and the period stream, which is rendered into the title. The adapter's
 * refresh load state then picks between the loading, error, empty and list views. A data observer
 * created in onCreate is registered in each onViewCreated and unregistered in onDestroyView, so it
 * must exist before any view is built. Time selections come back as a fragment result and go to
 * RequestResultHandler.
 */
package app.screen

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LifecycleViewBindingDelegate as FragmentViewBindingDelegate
import app.binding.FragmentViewBinder as ViewBindingFactory
import app.common.launchWithFilter
import app.di.ViewModelProvider
import app.di.ViewModelStoreProvider
import app.settings4.SettingsMapKt.getSettingsMap
import app.ui.inset.ViewUtils
import app.ui.list.BaseRecyclerFragment
import app.ui.list.DebouncedClickListener
import app.events.vm.AppEventsViewModel
import androidx.paging.LoadState
import com.telsaria.taxi.mobile.driver.databinding.FragmentDriverNewsBinding
import com.telsaria.taxi.mobile.driver.db.data.events.DriverNewsNotification
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import driver.news.DriverNewsViewModel
import tormenex.DriverNewsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.collections.last
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class DriverNewsFragment : BaseRecyclerFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment__driver_news

    private val binding by FragmentViewBindingDelegate(ViewBindingFactory(FragmentDriverNewsBinding::class.java)::bind)

    val viewModel by viewModels<DriverNewsViewModel>()

    // Activity-scoped view model; a registered override class is used when present
    @Suppress("UNCHECKED_CAST")
    private val filterViewModel by createViewModelLazy(

            (getSettingsMap()[AppEventsViewModel::class] ?: AppEventsViewModel::class) as KClass<AppEventsViewModel>,
            ViewModelStoreProvider(this),
            factoryProducer = ViewModelProvider(this)
    )
    /**
     * Assigned in onCreate, before the first view exists; the same instance must reach both
     * register and unregister so that each view has exactly one registration.
     */
    private lateinit var smoothScrollWhenNewMessageObserver: RecyclerView.AdapterDataObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        smoothScrollWhenNewMessageObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                when {
                    // Only insertions at position 0 trigger the scroll: a refresh that prepends 3
                    // items gives positionStart 0 and itemCount 3, while insertions further down
                    // the list are ignored. Posting delays the scroll until the RecyclerView has
                    // handled the change.
                    positionStart == 0 && itemCount > 0 -> recyclerBinding.recyclerView.post(ScrollToTopRunnable(this@DriverNewsFragment))
                }
            }
        }
        // Registered against the fragment rather than its view, so results that arrive while no
        // view exists are still delivered; the key and bundle are passed on unchanged.
        setFragmentResultListener(

                "SELECT_TIME_REQUEST_KEY",
                { key, bundle -> RequestResultHandler(this).invoke(key, bundle) }
        )
    }

    /**
     * Shown when the list is empty; its action asks the view model for a fresh load, as does the
     * retry placeholder below.
     */
    override fun getPlaceholderView(layout: ConstraintLayout): View =
            createPlaceholderView(
                    R.drawable.ic_driver_news_empty,
                    message = getString(R.string.driverNewsFragment_emptyMessage)
            ) { viewModel.requestUpdate() }

    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View =
            createRetryPlaceholder { viewModel.requestUpdate() }

    /**
     * Pairs with the registration in onViewCreated; the nullable cast skips this step when there
     * is no adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (adapter as DriverNewsAdapter?)?.unregisterAdapterDataObserver(smoothScrollWhenNewMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollIndicators()

        binding.toolbarView.apply {
            setIconWithAction(R.drawable.ic_ab_close) {
                // Going through the back dispatcher runs any registered back callbacks, just as a
                // system back press would.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setRightButton(
                    R.drawable.ic_ab_calendar,
                    { CalendarClickHandler(this@DriverNewsFragment).invoke(it) }
            )
        }

        binding.retryButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // Re-emits the most recent period from the replay cache, so collectors of
                // periodRequests get the same time range again; tryEmit does not suspend, which
                // lets it run inside the click callback.
                val periodRequests = viewModel.periodRequests
                periodRequests.tryEmit(periodRequests.replayCache.last())
            }
        })

        recyclerBinding.recyclerView.apply {
            requireContext()
            // Orientation 1 is LinearLayoutManager.VERTICAL. reverseLayout is then forced on, so
            // position 0 sits at the bottom and later positions stack upward.
            layoutManager = LinearLayoutManager(requireContext(), 1, false).also { manager ->
                // Turn on the layout manager's flag t if it is not set yet
                manager.assertNotInLayoutOrScroll(null)
                if (!manager.reverseLayout) {
                    manager.reverseLayout = true
                    manager.requestLayout()
                }
            }
            // With clipToPadding off, rows keep drawing into the padding area while scrolling
            // instead of being cut off at its edge.
            ViewUtils.applyBottomInset(this)
            clipToPadding = false
        }

        (adapter as DriverNewsAdapter?)?.onNewsRead = { pages -> viewModel.onNewsRead(pages) }
        (adapter as DriverNewsAdapter?)?.registerAdapterDataObserver(smoothScrollWhenNewMessageObserver)


        viewLifecycleOwner.lifecycleScope.launch {
            this@DriverNewsFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // submitData suspends while its PagingData generation is active, so collectLatest
                // cancels it when a newer generation arrives. Collection stops below RESUMED and
                // starts again on resume.
                viewModel.newsFlow.collectLatest { news ->
                    (adapter as DriverNewsAdapter?)?.submitData(news)
                }
            }

        }

        // Load states are observed from CREATED, a wider window than the RESUMED data collector,
        // so the state views keep following the adapter while it is not resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@DriverNewsFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                (adapter as DriverNewsAdapter?)?.loadStateFlow?.collectLatest { loadStates ->
                    when (loadStates.refresh) {
                        is LoadState.Loading -> showLoadingState()
                        is LoadState.Error -> showErrorState()
                        is LoadState.NotLoading -> {
                            // When the refresh has finished, an adapter with zero items shows the
                            // empty placeholder. A missing adapter gives isEmpty false and falls
                            // through to the list state.
                            val newsAdapter = adapter as DriverNewsAdapter?
                            val isEmpty = newsAdapter != null && newsAdapter.itemCount == 0
                            when {
                                isEmpty -> showEmptyState(null)
                                else -> showListState()
                            }
                        }
                    }

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            this@DriverNewsFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each period rewrites the title. For days = 7, the format receives 7 and the
                // count_day plural form chosen for 7.
                viewModel.readOnlyPeriodRequests.collectLatest { period ->
                    Logger.log("Period update: ${period.days} day(s)")
                    binding.timeRangeTextView.text =
                            getString(R.string.driverNewsFragment_title_timeRange_format, *
                                    arrayOf(
                                            period.days,
                                            resources.getQuantityString(
                                                    R.plurals.count_day,
                                                    period.days
                                            )
                                    )

                            )
                }
            }
        }

        launchWithFilter(filterViewModel, DriverNewsNotification.NewsFilterKey.Default)
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return DriverNewsAdapter()
    }

    companion object {
        /** The fragment's binding property, as the Java click handlers of this screen read it. */
        @JvmField
        val bindingProperties4: Array<KProperty<Any>> = arrayOf(DriverNewsFragment::binding)
    }

    override fun addDefaultDecoration(recyclerView: RecyclerView) {
        // No default decoration for this list
    }

    override fun showListState() {
        Logger.log("setListState")
        // Returns early when the list is already visible, so repeated NotLoading refreshes skip
        // the hiding and the indicator update; only a change from a hidden list runs them.
        if (recyclerBinding.recyclerView.visibility == View.VISIBLE)
            return
        recyclerBinding.recyclerView.visibility = View.VISIBLE
        recyclerBinding.progressBar.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        updateScrollIndicators()
    }

    /**
     * Unlike the list state, the recycler stays visible next to the error layout, so items already
     * loaded remain on screen.
     */
    override fun showErrorState() {
        Logger.log("setErrorState")
        recyclerBinding.recyclerView.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.VISIBLE
        recyclerBinding.progressBar.visibility = View.GONE
        placeholderView?.visibility = View.GONE
    }
}
