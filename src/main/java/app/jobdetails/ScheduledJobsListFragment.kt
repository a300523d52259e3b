/*
 * Shows a paged list of scheduled jobs and turns the adapter's refresh load state into loading,
 * error, empty or list screens. One of two paged streams from the jobs view model is chosen by its
 * filter and handed to the adapter. Both collectors run only while the view is resumed and restart
 * on each resume. A tap on a job posts a details state to the activity view model. The action
 * button either starts a prebook through the parent-scoped view model or opens a cancel
 * confirmation dialog.
 */
package app.jobdetails

import app.scheduled.actions.ScheduledJobAdapter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseRecyclerFragment
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentScheduledJobsListBinding
import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.dialog3.MessageDialog
import app.core.showDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import logging.LogMasker
import app.ui.inset.applyWindowInsets
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import viewmodel.JobsViewModel
import app.job.scheduled.ScheduledJobActionViewModel

class ScheduledJobsListFragment : BaseRecyclerFragment() {

    private val jobsViewModel: JobsViewModel by extViewModels()

    /**
     * The container's, which shows the progress and the result of a prebook as of a cancel; it
     * outlives this fragment's view.
     */
    private val jobActionViewModel: ScheduledJobActionViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private val activityViewModel: MainActivityViewModel by extActivityViewModels()

    /**
     * The filter is read once, on first access, and then stays fixed. A later change to the view
     * model's filter does not switch the stream or the empty message for this fragment instance.
     */
    private val jobTypeFilter by lazy {
        jobsViewModel.jobTypeFilter
    }

    /**
     * The binding is tied to the view lifecycle, so it is usable only between view creation and
     * view destruction.
     */
    private val binding: FragmentScheduledJobsListBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentScheduledJobsListBinding::class.java)::bind,
    )

    override fun getLayoutResId() = R.layout.fragment__scheduled_jobs_list

    /**
     * The empty placeholder's button refreshes the list. The nullable cast makes the click do
     * nothing when no adapter is set yet.
     */
    override fun getPlaceholderView(layout: ConstraintLayout): View {
        return createPlaceholderView(
            R.drawable.ic_scheduled_job_list_empty,
            requireContext().getColor(R.color.recycler_empty_layout_image_tint),
            getString(R.string.scheduledJobsFragment_empty),
        ) { (adapter as ScheduledJobAdapter?)?.refresh() }
    }

    /**
     * Retry re-runs only the loads that failed, unlike refresh, which reloads from scratch.
     */
    override fun getSecondaryPlaceholderView(layout: ConstraintLayout): View {
        return createRetryPlaceholder { (adapter as ScheduledJobAdapter?)?.retry() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing clipToPadding lets rows scroll under the inset padding while the last row can
        // still rise above it.
        with(recyclerBinding.recyclerView) {
            applyWindowInsets()
            clipToPadding = false
        }

        with(binding) {
            swipeRefreshLayout.setColorSchemeResources(R.color.primary_color)
            // The spinner is not stopped here. The load-state collector clears it once a refresh
            // ends in an error or in NotLoading.
            swipeRefreshLayout.setOnRefreshListener { (adapter as ScheduledJobAdapter?)?.refresh() }
        }

        // With collectLatest, a newer PagingData cancels any submitData still running for the
        // previous one. Pausing the view cancels collection, and resuming subscribes again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                when (jobTypeFilter) {
                    JobsViewModel.JobTypeFilter.ALL -> jobsViewModel.scheduledJobs
                    JobsViewModel.JobTypeFilter.SCHEDULED -> jobsViewModel.prebookJobs
                }.collectLatest { pagingData ->
                    (adapter as ScheduledJobAdapter?)?.submitData(pagingData)
                }
            }
        }

        // When no adapter is set, the flow is null and this block does nothing. Filtering by
        // refresh means an append error alone is noticed only when it arrives together with a
        // change in the refresh state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                (adapter as ScheduledJobAdapter?)?.loadStateFlow
                    ?.distinctUntilChangedBy { it.refresh }
                    ?.collect { loadStates ->
                        val refresh = loadStates.refresh
                        when {
                            // Errors are checked first. For example, a refresh that is NotLoading
                            // combined with an append error shows the error screen, not the list.
                            refresh is LoadState.Error || loadStates.append is LoadState.Error -> {
                                binding.swipeRefreshLayout.isRefreshing = false
                                showErrorState()
                            }

                            // The swipe spinner is left as it is here, so a user-started refresh
                            // keeps spinning until the load finishes.
                            refresh is LoadState.Loading -> showLoadingState()

                            refresh is LoadState.NotLoading -> {
                                binding.swipeRefreshLayout.isRefreshing = false
                                // An item count of 0 after a completed refresh selects the empty
                                // screen. With the SCHEDULED filter, the text shown is the
                                // prebook-specific empty message.
                                if ((adapter as ScheduledJobAdapter?)?.itemCount == 0) {
                                    showEmptyState(
                                        getString(
                                            when (jobTypeFilter) {
                                                JobsViewModel.JobTypeFilter.ALL -> R.string.scheduledJobsFragment_empty
                                                JobsViewModel.JobTypeFilter.SCHEDULED -> R.string.scheduledJobsFragment_empty_prebookJobs
                                            },
                                        ),
                                    )
                                } else {
                                    showListState()
                                }
                            }
                        }
                    }
            }
        }
    }

    fun sendScreenView() {}

    /** The time range changed (already stored as the default the pager reads): the list loads again. */
    fun onSelectTimePeriod(period: Int) {
        (adapter as ScheduledJobAdapter?)?.refresh()
    }

    /** The jobs' routes changed: the list loads again. */
    fun reloadWithRoute() {
        (adapter as ScheduledJobAdapter?)?.refresh()
    }

    /**
     * Both click slots open the same details screen. The third slot handles the row's action
     * button.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ScheduledJobAdapter(
            ::openDetailsFragment,
            ::openDetailsFragment,
            ::doAction,
        )
    }

    /**
     * Navigation is not done here. The details state is posted to the activity view model, and the
     * booking id is logged through LogMasker.
     */
    private fun openDetailsFragment(job: ScheduledJob) {
        LogMasker.logWarning("showScheduledJobDetails: bookingId = ${job.id}")
        activityViewModel.postState(MainActivity.State.ScheduledJobDetails(job))
    }

    /**
     * Only PREBOOK and PREBOOKED react to the button; every other type is ignored.
     */
    private fun doAction(job: ScheduledJob) {
        when (job.type) {
            JobType.PREBOOK -> with(jobActionViewModel) {
                val jobId = job.id
                // Loading is posted to the parent-scoped view model before the request starts. The
                // container that shows the progress therefore has it before any result arrives,
                // even if this view goes away.
                postState(ScreenState.Loading)
                prebookJob(jobId)
            }

            JobType.PREBOOKED -> {
                val jobId = job.id
                // No cancel starts here. The dialog carries the booking id under "ARG_BOOKING_ID"
                // and sends its answer under "CANCEL_REQUEST_KEY".
                showDialog(
                    MessageDialog.newInstance(
                        getString(R.string.scheduledJobsFragment_cancelPrebook_title),
                        getString(R.string.scheduledJobsFragment_cancelPrebook_msg),
                        null,
                        null,
                        bundleOf("ARG_BOOKING_ID" to jobId),
                        "CANCEL_REQUEST_KEY",
                    ),
                )
            }

            else -> {}
        }
    }

    companion object
}
