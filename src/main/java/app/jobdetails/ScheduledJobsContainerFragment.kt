/*
 * Hosts two scheduled-job lists, prebooked and available, as child fragments in one container and
 * shows only the one that matches the selected tab. The selected tab lives on viewModel, so
 * onCreate and onViewCreated both read it to pick the visible child. Fragment results under three
 * request keys are routed either to viewModel and the visible list, or to a result listener. While
 * the view is resumed, the time-range label and both tab counters follow flows from viewModel.
 */
package app.jobdetails

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.showDialog
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentScheduledJobsBinding
import com.telsaria.taxi.mobile.driver.ui.views.CustomTabLayout
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import app.common.getMainActivity
import app.common.popBackStack
import app.job.scheduled.ScheduledJobActionViewModel
import app.job.scheduled.ScheduledJobsViewModel
import app.job.scheduled.ScheduledJobsViewModel.FilterType

class ScheduledJobsContainerFragment : BaseLayoutFragment(), ResumeListener {

    /**
     * selectedTab on this view model is read when the children are created, when the tab layout is
     * restored and whenever a result has to reach the visible list, so it must always hold 0 or 1.
     */
    val viewModel: ScheduledJobsViewModel by extViewModels()

    val eventViewModel: ScheduledJobActionViewModel by viewModels()

    val binding: FragmentScheduledJobsBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentScheduledJobsBinding::class.java)::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both children are added only on first creation, because on restore the child fragment
        // manager brings them back with their tags and hidden state, and adding again would create
        // duplicates; commitNow makes them findable by tag right away.
        if (savedInstanceState == null) {
            childFragmentManager.commitNow {
                val prebookedFragment = ScheduledJobsListFragment().apply {
                    arguments = bundleOf("FILTER_TYPE_ARG" to FilterType.PREBOOKED)
                }
                add(R.id.fragment_container, prebookedFragment, "PREBOOKED")
                val availableFragment = ScheduledJobsListFragment().apply {
                    arguments = bundleOf("FILTER_TYPE_ARG" to FilterType.AVAILABLE)
                }
                add(R.id.fragment_container, availableFragment, "AVAILABLE")
                // With selectedTab 1, the prebooked child is hidden and only the available list
                // shows.
                if (viewModel.selectedTab == 0) {
                    hide(availableFragment)
                } else {
                    hide(prebookedFragment)
                }
            }
        }

        // These listeners are registered in onCreate so that they exist again after recreation,
        // before any result for these keys can be delivered.
        setFragmentResultListener("RELOAD_DATA_REQUEST_KEY") { requestKey, result ->
            onRouteReloadRequested(requestKey, result)
        }

        setFragmentResultListener("SELECT_TIME_REQUEST_KEY") { requestKey, result ->
            onTimePeriodChanged(requestKey, result)
        }

        setFragmentResultListener("CANCEL_REQUEST_KEY") { requestKey, result ->
            onBookingCancelRequested(requestKey, result)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment__scheduled_jobs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarView.apply {
            setIconWithAction(R.drawable.ic_ab_close) {
                onCloseClicked()
            }
            setRightButton(R.drawable.ic_ab_calendar) {
                onCalendarClicked()
            }
        }

        binding.tabLayout.apply {
            // This restores the tab that was stored on the view model, which matches the child
            // left visible in onCreate.
            selectTab(viewModel.selectedTab, true)
            setTabSelectedListener(object : CustomTabLayout.OnTabSelectedListener() {
                override fun onTabSelected(index: Int) {
                    Logger.logWarning("onTabSelected: index=$index")
                    viewModel.selectedTab = index
                    // Index 0 maps to PREBOOKED, and any other index maps to AVAILABLE.
                    val tag = if (index == 0) "PREBOOKED" else "AVAILABLE"
                    childFragmentManager.commit {
                        // Every child whose tag differs from the chosen one is hidden, so exactly
                        // one list stays visible in a single fading transaction.
                        childFragmentManager.fragments.forEach { fragment ->
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            if (fragment.tag == tag) {
                                show(fragment)
                            } else {
                                hide(fragment)
                            }
                        }
                    }
                    binding.tabLayout.selectTab(index, true)
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and restarts on each resume;
            // collectLatest drops a label update once a newer range arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.timeRangeFlow.collectLatest { filter ->
                    Logger.logWarning("On time period update: ${filter.value} hour(s)")
                    // Ranges of 24 hours or more are shown in whole days by integer division, so
                    // 48 gives "2 days", 36 gives "1 day" and 23 stays "23 hours".
                    var time = filter.value
                    val timeUnit = when {
                        time >= 24 -> {
                            time /= 24
                            R.plurals.count_day
                        }
                        else -> R.plurals.count_hour
                    }
                    // The quantity string chooses the singular or plural unit from the same
                    // reduced number that fills the format.
                    binding.timeRangeTextView.text = getString(R.string.scheduledJobsFragment_timeRange_format, time, resources.getQuantityString(timeUnit, time))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.prebookedCount.collectLatest { count ->
                    binding.tabLayout.getChildAt(0).binding.counter.text = count.toString()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.availableCount.collectLatest { count ->
                    binding.tabLayout.getChildAt(1).binding.counter.text = count.toString()
                }
            }
        }

        // Progress while a prebook or cancel runs, then its message or error.
        eventViewModel.screenState.observe(viewLifecycleOwner) { state ->
            ScreenStateHandler(this, 0).invoke(state)
        }
    }

    /**
     * This pops the main activity's back stack named FULLSCREEN_BACK_STACK_NAME each time this
     * listener reports a resume.
     */
    override fun onResumed() {
        getMainActivity().popBackStack("FULLSCREEN_BACK_STACK_NAME")
    }

    private fun onCloseClicked() {
        // This removes the top entry of the parent's back stack, which closes this container when
        // it is on top.
        parentFragmentManager.popBackStack()
    }

    private fun onCalendarClicked() {
        // The picker opens at the current range and answers under SELECT_TIME_REQUEST_KEY, which
        // onTimePeriodChanged receives (ClickHandler's first branch does the same, but its other
        // branch names a Stripe class that no served Stripe has).
        val timeValue = (viewModel.filterFlow.replayCache.first() as IntValueHolder).value
        showDialog(TimeRangeDialogFragment().apply {
            arguments = bundleOf("ARG_TIME_VALUE" to timeValue, "REQUEST_KEY" to "SELECT_TIME_REQUEST_KEY")
        })
    }

    private fun onTimePeriodChanged(requestKey: String, result: Bundle) {
        // A result without ARG_TIME_VALUE yields 0 here.
        val period = result.getInt("ARG_TIME_VALUE")
        viewModel.setTimeRange(period)

        // Only the visible list is told about the new period, while the hidden list relies on the
        // range now stored in viewModel.
        val tag = if (viewModel.selectedTab == 0) "PREBOOKED" else "AVAILABLE"
        (childFragmentManager.findFragmentByTag(tag) as? ScheduledJobsListFragment)?.onSelectTimePeriod(period)
    }

    private fun onRouteReloadRequested(requestKey: String, result: Bundle) {
        // Like the time change, a reload reaches only the list of the currently selected tab.
        val tag = if (viewModel.selectedTab == 0) "PREBOOKED" else "AVAILABLE"
        (childFragmentManager.findFragmentByTag(tag) as? ScheduledJobsListFragment)?.reloadWithRoute()
    }

    private fun onBookingCancelRequested(requestKey: String, result: Bundle) {
        // A new listener is built for every cancel result, and the request key and bundle are
        // passed through unchanged.
        BookingIdResultListener(this).invoke(requestKey, result)
    }

    companion object
}
