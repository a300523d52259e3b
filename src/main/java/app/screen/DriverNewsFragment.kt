package app.screen

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.s0_2
import androidx.fragment.app.viewModels
import androidx.fragment.app.y_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewBindingDelegate
import app.binding.ViewBindingFactory
import app.common.launchWithFilter
import app.di.ViewModelProvider
import app.di.ViewModelStoreProvider
import app.settings4.getSettingsMap
import app.ui.inset.ViewUtils
import app.ui.list.BaseRecyclerFragment
import app.ui.list.DebouncedClickListener
import app.events.vm.AppEventsViewModel
import c5.n0_2
import com.telsaria.taxi.mobile.driver.databinding.FragmentDriverNewsBinding
import com.telsaria.taxi.mobile.driver.db.data.events.DriverNewsNotification
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import driver.news.DriverNewsViewModel
import tormenex.DriverNewsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import xv.u_2
import kotlin.reflect.KClass

class DriverNewsFragment : BaseRecyclerFragment() {
    override val layoutResId get() = R.layout.fragment__driver_news

    private val binding by FragmentViewBindingDelegate(ViewBindingFactory(FragmentDriverNewsBinding::class.java)::bind)

    private val viewModel by viewModels<DriverNewsViewModel>()

    // Activity-scoped view model; a registered override class is used when present
    @Suppress("UNCHECKED_CAST")
    private val filterViewModel by s0_2.a(
            this,
            (getSettingsMap()[AppEventsViewModel::class] ?: AppEventsViewModel::class) as KClass<AppEventsViewModel>,
            ViewModelStoreProvider(this),
            ViewModelProvider(this)
    )
    /**
     * Reading this before L assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var smoothScrollWhenNewMessageObserver: RecyclerView.g_2

    override fun L(savedInstanceState: Bundle?) {
        super.L(savedInstanceState)
        smoothScrollWhenNewMessageObserver = object : RecyclerView.g_2() {
            override fun d(positionStart: Int, itemCount: Int) {
                when {
                    // Only inserts at the top trigger a scroll; inserts further down or with zero
                    // items leave the scroll position alone. Posting runs the scroll after the
                    // current insert has been handled, not during it.
                    positionStart == 0 && itemCount > 0 -> recyclerBinding.recyclerView.post(ScrollToTopRunnable(this@DriverNewsFragment))
                }
            }
        }
        y_2.g(
                this,
                "SELECT_TIME_REQUEST_KEY",
                RequestResultHandler(this)
        )
    }

    override fun getPlaceholderView(layout: ConstraintLayout): View =
            createEmptyPlaceholder(
                    R.drawable.ic_driver_news_empty,
                    message = getString(R.string.driverNewsFragment_emptyMessage)
            ) { viewModel.requestUpdate() }

    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View =
            createRetryPlaceholder { _ -> viewModel.requestUpdate() }

    override fun P() {
        U = true
        (adapter as DriverNewsAdapter?)?.C(smoothScrollWhenNewMessageObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollIndicators()

        binding.toolbarView.apply {
            setIconWithAction(R.drawable.ic_ab_close) {
                close()
            }
            setRightButton(
                    R.drawable.ic_ab_calendar,
                    CalendarClickHandler(this@DriverNewsFragment)
            )
        }

        binding.retryButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                val periodRequests = viewModel.periodRequests
                // tryEmit never suspends. Its boolean result is ignored, so a value that cannot be
                // buffered is dropped without notice.
                periodRequests.tryEmit(u_2.L(periodRequests.replayCache))
            }
        })

        recyclerBinding.recyclerView.apply {
            e0()
            layoutManager = LinearLayoutManager(1).also { manager ->
                // Turn on the layout manager's flag t if it is not set yet
                manager.c(null)
                if (!manager.t) {
                    manager.t = true
                    manager.o0()
                }
            }
            ViewUtils.applyBottomInset(this)
            // With clipToPadding off, items scroll into the bottom inset padding instead of being
            // cut off at it.
            clipToPadding = false
        }

        (adapter as DriverNewsAdapter?)?.onNewsRead = { pages -> viewModel.onNewsRead(pages) }
        (adapter as DriverNewsAdapter?)?.z(smoothScrollWhenNewMessageObserver)


        k0_2.c(B()).launch {
            c1_2.b(this@DriverNewsFragment, x_2.b_2.RESUMED) {
                // collectLatest cancels handling of the previous news value when a newer one
                // arrives.
                viewModel.newsFlow.collectLatest { news ->
                    (adapter as DriverNewsAdapter?)?.G(news)
                }
            }

        }

        k0_2.c(B()).launch {
            // Load states use CREATED while news and period use RESUMED, so the state views still
            // follow loading after the fragment leaves the resumed state.
            c1_2.b(this@DriverNewsFragment, x_2.b_2.CREATED) {
                (adapter as DriverNewsAdapter?)?.f?.collectLatest { loadStates ->
                    when (loadStates.a) {
                        is n0_2.b_2 -> showLoadingState()
                        is n0_2.a_2 -> showErrorState()
                        is n0_2.c_2 -> {
                            val newsAdapter = adapter as DriverNewsAdapter?
                            val isEmpty = newsAdapter != null && newsAdapter.e.b() == 0
                            when {
                                isEmpty -> showEmptyState(null)
                                else -> showListState()
                            }
                        }
                    }

                }
            }
        }

        k0_2.c(B()).launch {
            c1_2.b(this@DriverNewsFragment, x_2.b_2.RESUMED) {
                viewModel.readOnlyPeriodRequests.collectLatest { period ->
                    Logger.log("Period update: ${period.days} day(s)")
                    // period.days is both the number shown and the quantity that picks the plural
                    // form, e.g. 1 gives the "one" form and 7 the "other" form in English.
                    binding.timeRangeTextView.text =
                            A(
                                    arrayOf(
                                            period.days,
                                            resources.getQuantityString(
                                                    R.plurals.count_day,
                                                    period.days
                                            )
                                    ),
                                    R.string.driverNewsFragment_title_timeRange_format
                            )
                }
            }
        }

        // Uses the Default news filter key for this screen.
        launchWithFilter(this, filterViewModel, DriverNewsNotification.NewsFilterKey.Default)
    }

    /**
     * The casts to DriverNewsAdapter elsewhere in this fragment rely on this being the adapter
     * type.
     */
    override fun createAdapter(): RecyclerView.e_2 {
        return DriverNewsAdapter()
    }

    override fun addDefaultDecoration(recyclerView: RecyclerView) {
        // No default decoration for this list
    }

    override fun showListState() {
        Logger.log("setListState")
        // Calls while the list is already visible change nothing, so repeated NotLoading states do
        // not re-run updateScrollIndicators.
        if (recyclerBinding.recyclerView.visibility == View.VISIBLE)
            return
        recyclerBinding.recyclerView.visibility = View.VISIBLE
        recyclerBinding.loadingView.visibility = View.GONE
        placeholderView?.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        updateScrollIndicators()
    }

    override fun showErrorState() {
        Logger.log("setErrorState")
        // The list stays visible under the error layout, so items already loaded remain on screen.
        recyclerBinding.recyclerView.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.VISIBLE
        recyclerBinding.loadingView.visibility = View.GONE
        placeholderView?.visibility = View.GONE
    }
}
