/*
 * Shows a rank's service queues in a list and drives a bottom button bar that lets the driver join
 * or leave them. For the view's lifetime it collects three ServiceQueueViewModel flows. State goes
 * through ServiceQueuesCollector, which fills the adapter, sets up the positive button by
 * membership and switches between list, empty and error views. Screen events go to handleUiEvents
 * for dialogs and navigation, and the loading flow pops the fullscreen back stack. Back presses
 * and the toolbar close icon both call onBackPressed, which only emits an event that
 * handleUiEvents then carries out.
 */
package app.ui.rank2

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.dpToPx
import app.common.getMainActivity
import app.common.popFullscreenBackStack
import app.core.showDialog
import app.core.showErrorDialog
import app.dialog3.MessageButtonDialog
import app.rank.callbacks.ServiceQueueAdapter
import app.rank.callbacks.ServiceQueueClickTarget
import app.ui.helpers.VerticalDividerDecoration
import app.ui.inset.applyInsets
import app.ui.list.BaseRecyclerFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentServiceQueuesBinding
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.LogMasker

open class RankServiceQueueRecyclerFragment : BaseRecyclerFragment(),
    ResumeListener {

    override fun getLayoutResId(): Int =
        R.layout.fragment__service_queues

    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentServiceQueuesBinding::class.java)::bind
    )

    /**
     * Read lazily on first use, which is the toolbar text in onViewCreated. It throws there if the
     * fragment has no arguments or no string under KEY_QUEUE_TITLE.
     */
    private val title by lazy {
        requireArguments().getString(KEY_QUEUE_TITLE)!!
    }

    /**
     * Open so a subclass can supply its own view model; every collector and click handler here
     * reads this property.
     */
    open val viewModel: ServiceQueueViewModel by viewModels<ServiceQueueViewModel> { defaultViewModelProviderFactory }

    /**
     * Both placeholders retry the same way, by emitting Unit on the view model's retryTrigger;
     * tryEmit does not suspend.
     */
    override fun getSecondaryPlaceholderView(
        container: ConstraintLayout,
    ): View {
        return createRetryPlaceholder(
            onRetry = { viewModel.retryTrigger.tryEmit(Unit) },
        )
    }

    override fun getPlaceholderView(container: ConstraintLayout): View {
        return createRetryPlaceholder(
            onRetry = { viewModel.retryTrigger.tryEmit(Unit) },
        )
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return ServiceQueueAdapter(
            clickListener = ServiceQueueClickTarget(this)
        )
    }

    /**
     * Holds the fragment and reads its private binding, title and viewModel, so it must only
     * receive emissions while the fragment's view exists.
     */
    class ServiceQueuesCollector(private val fragment: RankServiceQueueRecyclerFragment) :
        FlowCollector<ScreenState> {
        override suspend fun emit(event: ScreenState) {
            // Only ServiceQueuesState, Empty and Error change the screen; any other state, such as
            // Loading, is ignored by this collector.
            if (event is ServiceQueueViewModel.ServiceQueuesState) {
                (fragment.adapter as ServiceQueueAdapter?)?.submitList(event.queues)

                // Example: NotMember shows a green join button opening JoinDialogFragment with the
                // rank title, Member shows a leave button, and any other membership hides the
                // button and its divider.
                when (event.membership) {
                    is ServiceQueueViewModel.QueueMembership.NotMember -> {
                        fragment.binding.buttonsConfirmView.apply {
                            buttonsDivider.isVisible = true
                            positiveButton.isVisible = true
                            positiveText =
                                fragment.getString(R.string.rankDialog_joinRank)
                            setPositiveIcon(R.drawable.ic_dialog_positive_button)
                            setPositiveIconColorFilter(
                                context.getColor(R.color.primary_color_green)
                            )
                            // The click listener is replaced on every state emission, so a tap
                            // always runs the action for the latest membership.
                            setOnPositiveClickListener {
                                JoinDialogFragment
                                    .newInstance(fragment.title)
                                    .show(
                                        fragment.parentFragmentManager,
                                        "join_confirmation"
                                    )
                            }
                        }
                    }

                    is ServiceQueueViewModel.QueueMembership.Member -> {
                        fragment.binding.buttonsConfirmView.apply {
                            buttonsDivider.isVisible = true
                            positiveButton.isVisible = true
                            positiveText = fragment.getString(R.string.rankDialog_leaveRank)
                            setPositiveIcon(R.drawable.ic_leave_rank)
                            setPositiveIconColorFilter(
                                context.getColor(
                                    R.color.rank_services_buttons_positive_icon_tint
                                )
                            )
                            setOnPositiveClickListener {
                                // Leaves every service queue of the rank at once, not only the
                                // tapped item.
                                fragment.viewModel.leaveFromAllServiceQueue()
                            }
                        }
                    }

                    else -> {
                        fragment.binding.buttonsConfirmView.apply {
                            buttonsDivider.isVisible = false
                            positiveButton.isVisible = false
                        }
                    }
                }

                fragment.showListState()
            } else if (event is ScreenState.Empty) {
                // No custom empty view is passed, so the base fragment's default empty state is
                // used.
                fragment.showEmptyState(null)
            } else if (event is ScreenState.Error) {
                fragment.showErrorState()
            }
        }
    }

    /**
     * Each divider starts 16 dp from the left, adds 1 dp to the row height and is not drawn after
     * the last item.
     */
    override fun addDefaultDecoration(recyclerView: RecyclerView) {
        val decorator = VerticalDividerDecoration()
        decorator.loadDivider(requireContext(), R.drawable.shape__list_divider)
        decorator.leftInset = dpToPx(16f).roundToInt()
        decorator.drawLast = false
        decorator.heightExtra = dpToPx(1f).roundToInt()
        recyclerView.addItemDecoration(decorator)
    }

    override fun onBackPressed() {
        LogMasker.warn("on back toolbar button click")
        val screenEvents = viewModel.mutableScreenEvents
        // Uses the state's current value at the moment of the press, not a later emission.
        val queueState = viewModel.state.value

        // Example: while the state is Loading or Error the press simply goes back. If any
        // QueueItem has a non-null position, for instance 3, it emits CloseRankFlow instead. When
        // every position is null it also goes back.
        if (queueState !is ServiceQueueViewModel.ServiceQueuesState) {
            screenEvents.tryEmit(
                ServiceQueueViewModel.State.Backward
            )
        } else {

            // Leaving while holding a position in a queue closes the whole rank flow
            if (queueState.queues
                    .filterIsInstance<ServiceQueueViewModel.QueueListItem.QueueItem>()
                    .any { it.queue.position != null }
            ) {
                screenEvents.tryEmit(
                    ServiceQueueViewModel.State.CloseRankFlow
                )
            } else {
                screenEvents.tryEmit(
                    ServiceQueueViewModel.State.Backward
                )
            }
        }
    }

    companion object {
        private const val KEY_QUEUE_TITLE = "ARG_RANK_NAME"
    }

    /**
     * Runs for every screenEvents emission. The when is a statement, so event types not listed
     * here are ignored.
     */
    open fun handleUiEvents(event: ScreenState) {
        when (event) {
            is ServiceQueueViewModel.State.ErrorWithDescription -> {
                // The list state is restored before the dialog so the loading view does not stay
                // behind it.
                showListState()
                showDialog(
                    MessageButtonDialog.Factory.newInstance(
                        getString(R.string.rankServicesFragment_dialogDescriptionTitle),
                        event.description
                    )
                )
            }

            is ServiceQueueViewModel.State.CloseRankFlow -> {
                // Closes the whole rank flow, unlike Backward, which delegates to the main
                // activity's normal back handling.
                popFullscreenBackStack()
            }

            is ServiceQueueViewModel.State.Backward -> {
                getMainActivity().handleBackNavigation()
            }

            is ScreenState.Loading -> {
                showLoadingState()
            }

            is ScreenState.Error -> {
                showListState()
                showErrorDialog(event, R.string.serverError)
            }

            is ScreenState.Success<*> -> {
                showListState()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.applyInsets()
            // The close icon goes through onBackPressed, so it follows the same queue-position
            // rule as the system back.
            toolbarView.setIconWithAction(R.drawable.ic_ab_close) {
                onBackPressed()
            }
            toolbarView.setText(getString(R.string.rankServicesFragment_title, title))


            with(buttonsConfirmView) {
                setOnNegativeClickListener {
                    // The bottom sheet is shown in the child fragment manager with an empty tag.
                    ServiceQueueBottomSheetDialogFragment()
                        .show(childFragmentManager, "")
                }
            }
        }

        // These collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed. The state and event collectors are not gated by lifecycle state, so they also
        // run while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .state
                .collect(ServiceQueuesCollector(this@RankServiceQueueRecyclerFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .screenEvents
                .collect(this@RankServiceQueueRecyclerFragment::handleUiEvents)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Loading values are only collected while the fragment's own lifecycle is at least
            // RESUMED; values emitted at other times are not seen here.
            viewModel
                .loading
                .flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.RESUMED
                )
                .collect {
                    if (it) {
                        // The pop is posted to the view, so it runs on a later main-thread message
                        // instead of inside the collect call.
                        view.post {
                            popFullscreenBackStack()
                        }
                    }
                }
        }

    }
}
