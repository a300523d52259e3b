/*
 * Hosts the accept-job screen. It embeds a JobDetailsFragment for the view model's booking, wires
 * the accept and decline buttons to the view model, and renders what the view model emits. Screen
 * states go through AcceptJobCallback case 0 and one-shot events go through handleEvent. Two
 * uiState collectors drive the button text, decline visibility and the route drawn on the main
 * activity's map. In landscape the map is padded by the details container's width on the side that
 * container occupies.
 */
package app.acceptjob

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.addFragmentIfMissing
import app.common.getMainActivity
import app.common.isLandscape
import app.common.isRightToLeft
import app.common.launchWithCallbacks
import app.common.toLatLng
import app.common.setClickAction
import app.common.showToast
import app.core.showDialog
import app.dialog3.MessageDialog
import app.events.vm.AppEventsViewModel
import app.flow.FlowSupplier
import app.flow.ResultListener
import app.location.LocationLiveData
import app.ui.inset.applyInsets
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentAcceptJobFullBinding
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.ui.map.vm.MapPaddingViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import jobdetails.alerts.JobDetailsFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AcceptJobFullFragment : BaseLayoutFragment(), ResumeListener, JobDetailsFragment.JobDetailsCallbacks {

    /**
     * The factory producer is an unchecked cast of FlowSupplier(this, 1). If that object is not a
     * () -> ViewModelProvider.Factory, the first access to viewModel fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: AcceptJobViewModel by viewModels(factoryProducer = FlowSupplier(this, 1) as () -> ViewModelProvider.Factory)
    private val sharedViewModel: AppEventsViewModel by extActivityViewModels()

    private val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentAcceptJobFullBinding::class.java)::bind
    )

    override fun getLayoutResId() = R.layout.fragment__accept_job_full

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate under the key AcceptJobCallback passes to
        // SelectDeclineReasonDialogFragment.newInstance, so that dialog's results reach
        // ResultListener(this, 1).
        setFragmentResultListener(SELECT_DECLINE_REASON_REQUEST_KEY, ResultListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWithCallbacks(sharedViewModel)
        with(childFragmentManager) {
            // The arguments flag the details fragment as added by this screen and pass
            // viewModel.bookingId, which reads the view model before any observer is attached
            // below.
            addFragmentIfMissing(
                containerViewId = R.id.fragmentContainer,
                fragment = JobDetailsFragment().apply {
                    arguments = bundleOf(
                        "ARG_IS_ADDED_BY_ACCEPT_FRAGMENT" to true,
                        "ARG_BOOKING_ID" to viewModel.bookingId,
                    )
                },
            )
        }

        if (isLandscape) {
            // doOnPreDraw waits until the container is measured, so width is real rather than 0.
            // For a 400 px container, left-to-right gives PaddingState(400, 0, 0) and
            // right-to-left gives PaddingState(0, 400, 0).
            binding.fragmentContainer.doOnPreDraw {
                val width = binding.fragmentContainer.width
                getMainActivity().getMapFragment()?.let {
                    val leftPadding = if (isRightToLeft()) 0 else width
                    val rightPadding = if (isRightToLeft()) width else 0
                    it.mapPaddingViewModel.updateState(MapPaddingViewModel.State.PaddingState(leftPadding, rightPadding, 0))
                }
            }
        }

        binding.acceptJobButton.applyInsets()
        binding.acceptJobButton.setClickAction { viewModel.acceptJobByDriver() }
        binding.declineButton.setClickAction { viewModel.declineJobByDriver() }

        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
        // Case 0 casts target to AcceptJobFullFragment, so this id and this target must stay
        // paired.
        viewModel.screenState.observe(viewLifecycleOwner, AcceptJobCallback(0, this))

        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips updates until the view model has a state, and collection runs
            // only while the view is at least STARTED. isOffer switches the accept button between
            // the offer text and the plain accept text.
            viewModel.uiState
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.acceptJobButton.setText(
                        if (it.isOffer) {
                            R.string.acceptJobFullFragment_offer_acceptButton
                        } else {
                            R.string.acceptJobSimpleFragment_acceptButton
                        }
                    )
                    binding.declineButton.isVisible = it.declineIsAllowed
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Mapping to the (stops, routePoints) pair before distinctUntilChanged means changes
            // to other uiState fields do not redraw the route. Because distinctUntilChanged sits
            // after flowWithLifecycle, an identical pair re-emitted after the view returns to
            // STARTED is also not redrawn. The current location passed to showRoute may be null.
            viewModel.uiState
                .filterNotNull()
                .map { Pair(it.stops, it.routePoints) }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { (stops, routePoints) ->
                    getMainActivity().getMapFragment()?.showRoute(
                        stops,
                        routePoints,
                        LocationLiveData.instance.value?.toLatLng(),
                        null,
                    )
                }
        }
    }

    /**
     * Finds the details fragment by container id, while onDetailsHidden and onDetailsRefresh
     * search the child fragments by type. Each of the three does nothing when no
     * JobDetailsFragment is present.
     */
    override fun onScreenResumed() {
        (childFragmentManager.findFragmentById(R.id.fragmentContainer) as? JobDetailsFragment)?.handleBackPress()
    }

    override fun onDetailsHidden() {
        (childFragmentManager.fragments.firstOrNull { it is JobDetailsFragment } as? JobDetailsFragment)?.expandSheet()
    }

    override fun onDetailsRefresh() {
        (childFragmentManager.fragments.firstOrNull { it is JobDetailsFragment } as? JobDetailsFragment)?.handleBackPress()
    }

    /**
     * The four failure dialogs and MdtStartJobFailed all show a MessageDialog with an empty title,
     * an empty request key and an OK button; only MdtStartJobFailed reads message rather than
     * errorMessage. Close goes through onBackPressedDispatcher, so registered back callbacks run
     * as for a system back press. TimerEvent is deliberately ignored here.
     */
    private fun handleEvent(state: AcceptJobViewModel.Event) {
        when (state) {
            is AcceptJobViewModel.Event.NotEnoughMoneyInCashDialog -> {
                showDialog(MessageDialog.newInstance("", state.errorMessage, getString(R.string.common_ok_button), requestKey = ""))
            }
            is AcceptJobViewModel.Event.JobAcceptingFailedDialog -> {
                showDialog(MessageDialog.newInstance("", state.errorMessage, getString(R.string.common_ok_button), requestKey = ""))
            }
            is AcceptJobViewModel.Event.JobAcceptingFailedByFleetDialog -> {
                showDialog(MessageDialog.newInstance("", state.errorMessage, getString(R.string.common_ok_button), requestKey = ""))
            }
            is AcceptJobViewModel.Event.MdtJobAcceptingFailed -> {
                showDialog(MessageDialog.newInstance("", state.errorMessage, getString(R.string.common_ok_button), requestKey = ""))
            }
            is AcceptJobViewModel.Event.MdtStartJobFailed -> {
                showDialog(MessageDialog.newInstance("", state.message, getString(R.string.common_ok_button), requestKey = ""))
            }
            is AcceptJobViewModel.Event.Close -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            is AcceptJobViewModel.Event.ShowErrorToast -> {
                requireActivity().showToast(getString(state.messageRes), null)
            }
            is AcceptJobViewModel.TimerEvent -> Unit
        }
    }

    companion object {

        /**
         * The one key shared by the result listener in onCreate and the decline-reason dialog
         * opened from AcceptJobCallback.
         */
        const val SELECT_DECLINE_REASON_REQUEST_KEY = "SELECT_DECLINE_REASON_REQUEST_KEY"

    }
}
