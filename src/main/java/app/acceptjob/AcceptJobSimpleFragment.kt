/*
 * Shows a job offer with accept and decline buttons, optional allocation details, the pickup
 * address and, when the offer needs it, a static route map. Three coroutines collect the view
 * model's non-null UI state while the view is at least STARTED: one fills texts and visibility,
 * one adds or reattaches the map child fragment, and one passes route stops to that map. Stops
 * reach the map only after onMapReady sets loadingState to true, and onPause sets it back to
 * false. Timer events and screen state arrive as LiveData observed on the view lifecycle.
 */
package app.acceptjob

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.setClickAction
import app.common.addFragmentIfMissing
import app.common.getColorCompat
import app.common.launchWithCallbacks
import app.chat.messages.ChatAcceptDispatcher
import app.events.vm.AppEventsViewModel
import app.map.StaticRouteFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import app.ui.inset.applyInsets
import app.ui.list.BaseLayoutFragment
import app.ui.list.ResumeListener
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentAcceptJobSimpleBinding
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.LogMasker

internal class AcceptJobSimpleFragment : BaseLayoutFragment(), ResumeListener, OnMapReadyCallback {

    /**
     * Valid only while the view exists; the nested collectors reach every view through it.
     */
    internal val binding: FragmentAcceptJobSimpleBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentAcceptJobSimpleBinding::class.java)::bind
    )
    /**
     * Scoped to this fragment; the factory producer receives the fragment itself.
     */
    val viewModel: AcceptJobViewModel by viewModels(factoryProducer = AcceptJobViewModelFactoryProducer(this))
    private val sharedViewModel: AppEventsViewModel by extActivityViewModels()

    /**
     * Looked up on each read rather than stored, so it still finds the child after the fragment is
     * recreated; null until MapProgressCollector has added a StaticRouteFragment.
     */
    private val mapFragment: StaticRouteFragment?
        get() = childFragmentManager.fragments.filterIsInstance<StaticRouteFragment>().firstOrNull()

    // boolean flag to start drawing routes on map only when it's loaded
    private val loadingState = MutableStateFlow(false)

    override fun getLayoutResId(): Int = R.layout.fragment__accept_job_simple
    override fun onResumed() { /* Do nothing */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, once per fragment instance rather than per view, under the
        // companion key; results with that key go to DeclineReasonResultListener.
        setFragmentResultListener(SELECT_DECLINE_REASON_REQUEST_KEY, DeclineReasonResultListener(this))
    }

    override fun onPause() {
        // combine re-emits on this change, so a (false, stops) pair reaches MapStopsCollector and
        // is ignored until onMapReady sets true again.
        loadingState.value = false
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWithCallbacks(sharedViewModel)
        val insetterView = binding.root
        insetterView.applyInsets()
        binding.backButton.setClickAction { goHome() }
        binding.acceptButton.setClickAction { viewModel.acceptJobByDriver() }
        binding.declineButton.setClickAction(::requestDeclineDialog)
        // Observed with viewLifecycleOwner, so events stop when the view is destroyed, not the
        // fragment.
        viewModel.events.observe(viewLifecycleOwner, Observer(::observeEvents))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(ViewStateCollector(this@AcceptJobSimpleFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged runs after the mapping, so the map is set up only when
            // isMapRequired changes: true, true, false gives two emissions.
            viewModel.uiState.filterNotNull().map { it.isMapRequired }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect(MapProgressCollector(this@AcceptJobSimpleFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.filterNotNull().map { it.routePoints }
                .let { stopsFlow ->
                    loadingState.combine(stopsFlow) { isLoading, addresses -> isLoading to addresses }
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect(MapStopsCollector(this@AcceptJobSimpleFragment))
        }

        // Default and Loading only toggle the progress bar; every other state goes to
        // ScreenStateObserver with 0.
        viewModel.screenState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                ScreenState.Default -> binding.progressBar.isVisible = false
                ScreenState.Loading -> binding.progressBar.isVisible = true
                else -> ScreenStateObserver(this, 0).invoke(state)
            }
        })
    }

    override fun onMapReady(googleMapWrapper: GoogleMap) {
        LogMasker.logWarning(this::onMapReady.name)
        // This true value is the only thing that lets MapStopsCollector submit stops.
        loadingState.value = true
    }

    /** The back button leaves the offer screen the way the system back does. */
    private fun goHome() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** The decline click (ArgSupplier kind 0): a booking's decline asks for its reason through the screen state. */
    private fun requestDeclineDialog(view: View) {
        ArgSupplier(this, 0).invoke()
    }

    /** Runs the countdown on the bar, the seconds left and the button of the timeout's action (ChatAcceptDispatcher kind 1). */
    private fun observeEvents(event: AcceptJobViewModel.TimerEvent) {
        ChatAcceptDispatcher(1, this).invoke(event)
    }

    private class MapProgressCollector(val fragment: AcceptJobSimpleFragment) : FlowCollector<Boolean> {

        override suspend fun emit(isMapRequired: Boolean) {
            // The gradient overlay follows isMapRequired both ways; the map itself is never
            // removed here when it becomes false.
            fragment.binding.gradientView.isVisible = isMapRequired
            if (isMapRequired) {
                val routeFragment = fragment.mapFragment
                // Reusing an existing child avoids adding a second map. Its callback is set again
                // so onMapReady reaches the current fragment instance.
                if (routeFragment == null) {
                    StaticRouteFragment.newInstance(useStaticMap = true).apply {
                        delegateMapCallback = fragment
                        fragment.childFragmentManager.addFragmentIfMissing(R.id.mapContainer, this)
                    }
                } else {
                    routeFragment.delegateMapCallback = fragment
                }
                fragment.binding.progressBar.apply {
                    // With the map shown, the progress bar's text is painted transparent; a null
                    // textPaint leaves it unchanged.
                    textPaint?.color = getColorCompat(R.color.transparent)
                }
            }
        }
    }

    private class MapStopsCollector(val fragment: AcceptJobSimpleFragment) : FlowCollector<Pair<Boolean, List<Stop>>> {

        override suspend fun emit(value: Pair<Boolean, List<Stop>>) {
            val (loaded, stops) = value
            // A pair with false, or no map child, drops the stops; true is always passed as the
            // second argument to submitStops.
            if (loaded) fragment.mapFragment?.also { it.submitStops(stops, true) }
        }
    }

    private class ViewStateCollector(val fragment: AcceptJobSimpleFragment) : FlowCollector<AcceptJobViewModel.AcceptJobUiState> {
        override suspend fun emit(value: AcceptJobViewModel.AcceptJobUiState) {
            with(fragment.binding) {
                with(value.journeyDetails) {
                    // A null journeyDetails hides the allocation view, and a non-null one refills
                    // it with its allocation info and distance unit.
                    if (this == null) {
                        allocationInfoView.isVisible = false
                    } else {
                        allocationInfoView.isVisible = true
                        allocationInfoView.showAllocationInfo(allocationInfo, distanceUnit)
                    }
                }
                declineButton.isVisible = value.declineIsAllowed
                with(value.stopsAddresses) {

                    // Only pickupAddress from stopsAddresses is shown; a null value hides the
                    // address view.
                    if (this == null) addressTextView.isVisible = false
                    else {
                        addressTextView.isVisible = true
                        addressTextView.text = pickupAddress
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Must match the key the decline reason result is set with, or the listener registered in
         * onCreate never fires.
         */
        const val SELECT_DECLINE_REASON_REQUEST_KEY = "SELECT_DECLINE_REASON_REQUEST_KEY"
    }

}
