/*
 * Shows a job offer with its pickup, drop-off and stop details, and lets the driver accept or
 * decline it. The view model is built lazily from the booking id in the fragment arguments,
 * through FactoryOrPaymentModeArg and AcceptJobViewModelFactory. onCreate registers the
 * decline-reason result listener. onViewCreated wires the buttons, the event and screen-state
 * observers, and a collector that redraws the views from each non-null ui state.
 */
package app.acceptjob

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.isLandscape
import app.common.launchWithCallbacks
import app.events.vm.AppEventsViewModel
import app.ui.BookingResultHandler
import app.ui.inset.disableHorizontalInsetsForLandscapeMode
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import clicks.setSafeOnClickListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentAcceptJobSimplePickupDropoffBinding
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel.JourneyDetails
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel.StopsAddresses
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import events.EventObserver
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import screens.ScreenStateObserver

class AcceptJobSimplePickupDropoffFragment : BaseLayoutFragment(), ResumeListener {

    /**
     * Kind 0 returns a ProviderViewModelFactory wrapping AcceptJobViewModelFactory, which reads
     * "ARG_BOOKING_ID" with requireArguments. The first read of viewModel therefore throws if the
     * arguments or that UUID are missing.
     */
    val viewModel: AcceptJobViewModel by viewModels(
        factoryProducer = FactoryOrPaymentModeArg(this, 0) as () -> ViewModelProvider.Factory
    )
    private val activityViewModel: AppEventsViewModel by extActivityViewModels()
    val binding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentAcceptJobSimplePickupDropoffBinding::class.java)::bind
    )

    override fun getLayoutResId() = R.layout.fragment__accept_job_simple_pickup_dropoff

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is registered in onCreate, so it is set once per fragment instance rather than
        // again for each new view. Results sent under this key go to BookingResultHandler.
        setFragmentResultListener(
            requestKey = SELECT_DECLINE_REASON_REQUEST_KEY,
            listener = BookingResultHandler(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWithCallbacks(activityViewModel)

        binding.root.disableHorizontalInsetsForLandscapeMode()

        binding.acceptButton.setSafeOnClickListener(AcceptJobClick(this, 0))

        binding.declineButton.setSafeOnClickListener(DeclineJobClick(this, 0))

        viewModel.events.observe(viewLifecycleOwner, EventObserver(this, 2))

        // flowWithLifecycle stops collecting when the view drops below STARTED and starts
        // collecting again on the next start. filterNotNull skips null states, so the views keep
        // their layout defaults until the first real state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    val journeyDetails: JourneyDetails? = state.journeyDetails
                    val journeyInfo: String? = state.journeyInfo
                    val stopsAddresses: StopsAddresses? = state.stopsAddresses

                    if (journeyDetails == null) {
                        binding.allocationInfoView.isVisible = false
                    } else {
                        binding.allocationInfoView.isVisible = true
                        binding.allocationInfoView.showAllocationInfo(journeyDetails.allocationInfo, journeyDetails.distanceUnit)
                    }

                    binding.declineButton.isVisible = state.declineIsAllowed
                    binding.journeyInfoTextView.isVisible = journeyInfo != null
                    // A null journeyInfo only hides the view and does not clear its text, so the
                    // old text stays until the next non-null value.
                    if (binding.journeyInfoTextView.isVisible) {
                        binding.journeyInfoTextView.text = journeyInfo
                    }

                    if (stopsAddresses != null) {
                        val intermediateStopsCountText = stopsAddresses.intermediateStopsCount
                        binding.stopsGroup.isVisible = true
                        // A null intermediate stop count hides only its label, while the pickup
                        // and drop-off lines stay visible.
                        binding.intermediateAddressesCount.isVisible = intermediateStopsCountText != null
                        binding.pickupAddressTextView.text = stopsAddresses.pickupAddress
                        binding.intermediateAddressesCount.text = intermediateStopsCountText
                        binding.dropOffAddressTextView.text = stopsAddresses.dropOffAddress
                    } else {
                        // Without stops the group is removed in landscape, but keeps its space in portrait
                        if (isLandscape) {
                            // isVisible = false sets GONE, while isInvisible below sets INVISIBLE,
                            // and this gives the two layouts.
                            binding.stopsGroup.isVisible = false
                        } else {
                            binding.stopsGroup.isInvisible = true
                        }
                    }
                }
        }

        // The LiveData observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        viewModel.screenState.observe(viewLifecycleOwner, ScreenStateObserver(this, 1))
    }

    override fun onResumed() {
    }

    companion object {

        /**
         * This must match the request key used when the decline-reason fragment result is set, or
         * the listener is never called.
         */
        private const val SELECT_DECLINE_REASON_REQUEST_KEY = "SELECT_DECLINE_REASON_REQUEST_KEY"
    }
}
