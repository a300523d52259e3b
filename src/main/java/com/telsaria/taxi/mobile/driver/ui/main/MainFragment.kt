/*
 * Runs the driver's main screen: it hosts child fragments, wires the menu and bids buttons, and
 * hands each view-model state to a handler object built with this fragment. Two view-scoped
 * collectors combine the main screen state with the jobs state and the root view's layout and
 * visible-area flows, then move map controls, set map padding and shift the map watermark.
 * Bluetooth quanetro states are collected once per fragment and become line-job requests or job
 * status changes. The hamburger menu is a back-stack entry named MENU_BACK_STACK: opening adds it
 * and closing pops it inclusively. Back presses go to the menu or address book first, and
 * otherwise end in backHandlerViewModel.exit().
 */
package com.telsaria.taxi.mobile.driver.ui.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentMainBinding
import com.telsaria.taxi.mobile.driver.db.data.Stop
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.BluetoothQuanetroViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.LineJobViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.SendLineJobRequest
import com.telsaria.taxi.mobile.driver.ui.main.vm.MainFragmentViewModel
import com.telsaria.taxi.mobile.driver.ui.map.vm.MapPaddingViewModel
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.config2.DriverSettingsViewModel as DriverViewModel
import app.jobdetails2.EmptyTimerCoroutine
import fragments.BaseFragment
import app.ui.list.ResumeListener as OnBackPressedListener
import app.ui.list.DebouncedClickListener as SafeClickListener
import handlers.MainStateHandler
import handlers.RouteStateHandler
import app.main.callbacks.QuanetroVisibilityHandler as TaxiStateHandler
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger as AppLogger
import app.di.ModuleHolder
import results.CreateLineJobResultListener
import app.main.callbacks.SquareInstallLambda as SquareAppNotInstalledResultListener
import screen.DriverStateHandler
import app.main.callbacks.LineJobResultListener as LineJobServiceResultListener
import app.main.callbacks.LineJobStateHandler
import app.main.callbacks.ScreenStateErrorHandler as MainEventHandler
import app.main.callbacks.MenuIconLifecycleObserver as MenuLifecycleObserver
import app.main.callbacks.SystemAlertFragment as NotificationsFragment
import app.main.callbacks.TimerVisibilityHandler as TimerStateHandler
import screen.layoutChanges
import screen.visibleRectChanges
import taxi.TaxiViewModel
import jobdetails.alerts.AddressBookFragment
import utils.LayoutConfig
import app.common.Quadruple
import app.common.addFragmentIfMissing as addFragment
import app.common.dpToPxRounded as dpToPx
import app.common.getMainActivity as mainActivity
import app.binding.LifecycleViewBindingDelegate as FragmentViewBindingDelegate
import app.binding.FragmentViewBinder as ViewBindingBinder
import app.ui.inset.ViewUtils
import app.payments.stripe.BackHandlerViewModel
import app.payments.stripe.JobViewModel
import app.statusflow.WaitingTimeChargeViewModel as MapViewModel
import app.statusflow.ChangeStatusViewModel as StatusViewModel

/**
 * The class is open, but its lifecycle and back-handling overrides are final, so a subclass cannot
 * change the order in which listeners, child fragments and observers are set up.
 */
open class MainFragment : BaseFragment(),
    OnBackPressedListener,
    AddressBookFragment.Listener {

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity; the
     * bids button pushes its state change here.
     */
    private val activityViewModel by extActivityViewModels<MainActivityViewModel>()
    /**
     * Fragment-scoped, so it outlives view recreation and is cleared only when the fragment is
     * destroyed; it is public so code given this fragment, such as the handlers built below, can
     * reach it.
     */
    val mainViewModel by viewModels<MainFragmentViewModel>()
    private val taxiViewModel by viewModels<TaxiViewModel>()
    private val driverViewModel by extViewModels<DriverViewModel>()
    private val timersViewModel by extViewModels<TimersViewModel>()
    /**
     * Activity-scoped, so the Loading state and line-job request posted from the Bluetooth handler
     * land in the instance other fragments of this activity see.
     */
    val lineJobViewModel by activityViewModels<LineJobViewModel>()
    private val backHandlerViewModel by activityViewModels<BackHandlerViewModel>()
    private val bluetoothQuanetroViewModel by extActivityViewModels<BluetoothQuanetroViewModel>()
    private val statusViewModel by extActivityViewModels<StatusViewModel>()
    private val jobViewModel by extViewModels<JobViewModel>()
    private val mapViewModel by extViewModels<MapViewModel>()

    /**
     * Built from FragmentMainBinding's bind on this fragment's view; every read below happens
     * inside view-lifecycle scopes or view callbacks.
     */
    val binding by FragmentViewBindingDelegate(ViewBindingBinder(FragmentMainBinding::class.java)::bind)

    final override val layout: Int
        get() = R.layout.fragment__main

    /**
     * The three result listeners are registered here rather than in onViewCreated, so they exist
     * once per fragment instance and are in place whenever a dialog delivers a result; each key
     * string must match the one its dialog sends.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener(
            "LINE_JOB_SERVICE_LIST_DIALOG_REQUEST_KEY",
            LineJobServiceResultListener(this)
        )

        setFragmentResultListener(
            "CREATE_LINE_JOB_REQUEST_KEY",
            CreateLineJobResultListener(this)
        )

        setFragmentResultListener(
            "MAIN_FRAGMENT_SQUARE_APP_NOT_INSTALL_DIALOG_KEY",
            SquareAppNotInstalledResultListener(this)
        )

        // This runs in the fragment's lifecycleScope, not the view's, and starts once per
        // fragment. The handler changes only view-model state and touches no views.
        lifecycleScope.launch {
            // State CREATED keeps this collector alive for the fragment's whole life, including
            // while the view is torn down. The handler therefore works only through view models.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Every emitted state, including states the handler does not match, goes through
                // observeBluetoothQuanetroViewModel and is logged there.
                bluetoothQuanetroViewModel.screenState.collect(::observeBluetoothQuanetroViewModel)
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The compact layout shows the compact work-timer marker. Other layouts show the classic
        // quanetro marker.
        if (LayoutConfig.isCompactLayout()) {
            ViewUtils.show(binding.markerWorkTimer)
        } else {
            ViewUtils.show(binding.markerWorkTimerForClassicQuanetro)
        }

        // Each container is filled from the child fragment manager, so these fragments follow this
        // fragment's lifecycle.
        val manager = childFragmentManager
        manager.addFragment(R.id.notificationContainer, NotificationsFragment())
        manager.addFragment(R.id.hamburgerMenuFragmentContainer, ModuleHolder.getModule().createMainMenuFragment())
        manager.addFragment(R.id.mainStatusButtonFragmentContainer, MainStatusButtonFragment())

        with(binding) {
            menuButton.setOnClickListener(object : SafeClickListener() {
                override fun onSingleClick(view: View) {
                    // The menu button toggles the menu: it opens when the menu container is empty
                    // and closes when it is not.
                    if (childFragmentManager.findFragmentById(R.id.menuContainer) == null) {
                        openHamburgerMenu()
                    } else {
                        closeMenu()
                    }
                }
            })

            bidsButton.setOnClickListener(object : SafeClickListener() {
                override fun onSingleClick(view: View) {
                    val viewModel = activityViewModel
                    val button = binding.bidsButton
                    // Center of the button in window coordinates
                    val location = intArrayOf(0, 0)
                    button.getLocationInWindow(location)
                    // The centre is the window position plus half the size. A button at window
                    // (100, 900) that is 80 by 40 px gives (140, 920), which goes into State.Bids.
                    location[0] = button.width / 2 + location[0]
                    location[1] = button.height / 2 + location[1]
                    AppLogger.info("showBidsScreen")
                    viewModel.setState(MainActivity.State.Bids(location))
                }
            })
        }

        // LiveData delivers to MainStateHandler only while the view is at least STARTED, and it
        // stops when the view is destroyed.
        mainViewModel.state.observe(viewLifecycleOwner, Observer(MainStateHandler(this)))

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val screenState = mainViewModel.stateFlow
                val jobsState = jobViewModel.jobsState
                // The suspending stateIn waits for the first layout and visible-area values, so
                // combine starts with a value from each flow. The four flows restart whenever this
                // block is relaunched.
                val layoutChanges = binding.root.layoutChanges().stateIn(this)
                val visibleRect = binding.root.visibleRectChanges().stateIn(this)
                // combine emits the latest value of all four whenever any one changes, so a
                // relayout alone re-runs the positioning below with the current screen and jobs
                // state.
                combine(screenState, jobsState, layoutChanges, visibleRect, ::Quadruple).collect { values ->
                    val currentState = values.first as ScreenState
                    val currentJobsState = values.second as ScreenState
                    // Any jobs state other than Success is ignored, and the positions from the
                    // last successful pass stay as they are.
                    val jobs = (currentJobsState as? ScreenState.Success<*>)?.data as List<*>? ?: return@collect
                    if (currentJobsState !is ScreenState.Success<*>) {
                        return@collect
                    }
                    // No jobs hides the compact timer marker. A fullscreen map drops the bids
                    // margin to 0 and places map controls above the menu button. Other layouts use
                    // an 8 dp margin and line the location button up with the classic marker.
                    if (jobs.isEmpty()) {
                        binding.markerWorkTimer.visibility = View.GONE
                        if (LayoutConfig.isFullscreenMap()) {
                            binding.bidsButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                bottomMargin = dpToPx(0)
                            }
                            mainActivity().mapFragment?.placeAbove(binding.menuButton.y)
                        } else {
                            binding.bidsButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                bottomMargin = dpToPx(8)
                            }
                            val mapFragment = mainActivity().mapFragment
                            if (mapFragment != null) {
                                val y = binding.markerWorkTimerForClassicQuanetro.y
                                val floatingView = mapFragment.locationButton
                                if (floatingView != null) {
                                    // The floating view's bottom edge is lined up with the top of
                                    // the classic quanetro marker. With the marker at y = 600 and
                                    // a view 120 px tall, the view's y becomes 480.
                                    floatingView.y = y - floatingView.height - 0.0f
                                }
                            }
                        }
                    } else {
                        // With jobs, the timer marker is shown and the bids margin is 8 dp. Map
                        // controls move above the menu button only for EmptyDriver or the compact
                        // layout.
                        binding.markerWorkTimer.visibility = View.VISIBLE
                        binding.bidsButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            bottomMargin = dpToPx(8)
                        }
                        if (currentState is MainActivity.State.EmptyDriver || LayoutConfig.isCompactLayout()) {
                            mainActivity().mapFragment?.placeAbove(binding.menuButton.y)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Unlike the collector above, these flows are not turned into state flows, so
                // nothing runs until the screen state, a layout change and a visible-area value
                // have each arrived once.
                combine(
                    mainViewModel.stateFlow,
                    binding.root.layoutChanges(),
                    binding.root.visibleRectChanges(),
                    ::Triple
                ).collect { values ->
                    val currentState = values.first
                    val visibleRect = values.third
                    // EmptyDriver wipes both the route and the overlays. BookingInWork removes
                    // only the route polyline and clears the map fragment's reference to it.
                    if (currentState is MainActivity.State.EmptyDriver) {
                        val mapFragment = mainActivity().mapFragment
                        if (mapFragment != null) {
                            mapFragment.clearRoute()
                            mapFragment.clearOverlays()
                        }
                    } else if (currentState is MainActivity.State.BookingInWork) {
                        val mapFragment = mainActivity().mapFragment
                        if (mapFragment != null) {
                            mapFragment.routePolyline?.remove()
                            mapFragment.routePolyline = null
                        }
                    }

                    // A fullscreen map gets no padding. Otherwise the padding equals the side
                    // panel's width, plus the booking panel's width during BookingInWork, and goes
                    // on the leading side.
                    if (LayoutConfig.isFullscreenMap()) {
                        mainActivity().mapFragment?.mapPaddingViewModel
                            ?.updateState(MapPaddingViewModel.State.PaddingState(0, 0, 0))
                    } else {
                        // With a side panel 300 px wide and a booking panel 400 px wide in
                        // BookingInWork, width is 700. That gives PaddingState(700, 0, 0) left to
                        // right, or (0, 700, 0) right to left.
                        var width = binding.sidePanel.width
                        if (currentState is MainActivity.State.BookingInWork) {
                            width += binding.bookingPanel.width
                        }
                        val mapFragment = mainActivity().mapFragment
                        if (mapFragment != null) {
                            val left = if (LayoutConfig.isRtl()) 0 else width
                            val right = if (!LayoutConfig.isRtl()) 0 else width
                            mapFragment.mapPaddingViewModel
                                .updateState(MapPaddingViewModel.State.PaddingState(left, right, 0))
                        }
                    }

                    // Keeps the Google watermark above the bottom of the visible area
                    val mapFragment = mainActivity().mapFragment
                    if (mapFragment != null) {
                        // The watermark's bottom margin is set to the visible rect's bottom value
                        // on every emission. If no view in the map fragment carries the
                        // GoogleWatermark tag, nothing changes.
                        val bottom = visibleRect.bottom
                        val watermark = mapFragment.requireView().findViewWithTag<View>("GoogleWatermark")
                        if (watermark != null) {
                            watermark.updateLayoutParams<RelativeLayout.LayoutParams> {
                                bottomMargin = bottom
                            }
                        }
                    }
                }
            }
        }

        // Route states from liveState go to RouteStateHandler, separately from the main state
        // handler.
        mainViewModel.liveState.observe(viewLifecycleOwner, Observer(RouteStateHandler(this)))

        // One-off events from the main view model go to the error handler under the same view
        // lifecycle.
        mainViewModel.events.observe(viewLifecycleOwner, Observer(MainEventHandler(this)))

        taxiViewModel.state.observe(viewLifecycleOwner, Observer(TaxiStateHandler(this)))

        // Driver settings state is handled only while the view is active.
        driverViewModel.state.observe(viewLifecycleOwner, Observer(DriverStateHandler(this)))

        val timersViewModel = timersViewModel

        timersViewModel.state.observe(viewLifecycleOwner, Observer(TimerStateHandler(this)))

        AppLogger.info("start empty time timer")
        // The empty-time timer runs in the timers view model's launch rather than in the view's
        // scope. It is started again each time the view is created.
        timersViewModel.launch { EmptyTimerCoroutine(timersViewModel).run() }

        viewLifecycleOwner.lifecycleScope.launch {
            // This collector has no repeatOnLifecycle, so it runs until the view is destroyed,
            // even while stopped. collectLatest drops the update in progress when a newer charge
            // arrives.
            mapViewModel.uiState.collectLatest { charge ->
                val chargeView = binding.waitingTimeChargeContainer
                // The binding field is nullable, which ViewBinding produces when the view is
                // missing from some configurations of the layout. In that case no charge is shown.
                if (chargeView != null) {
                    chargeView.visibility = if (charge.isVisible) View.VISIBLE else View.GONE
                    chargeView.setTotalWaitingTime(charge.totalWaitingTime)
                    chargeView.setChargeableWaitingTime(charge.chargeableWaitingTime)
                    chargeView.setCharge(charge.charge)
                }
            }
        }

        // Line-job states, including the Loading state posted for a Bluetooth new job, reach
        // LineJobStateHandler while the view is active.
        lineJobViewModel.state.observe(viewLifecycleOwner, Observer(LineJobStateHandler(this)))
    }

    private fun observeBluetoothQuanetroViewModel(state: ScreenState) {
        AppLogger.info("quanetroViewModel state: $state")
        // The when has no else branch, so any other ScreenState is only logged.
        when (state) {
            is BluetoothQuanetroViewModel.State.NewJob -> {
                val viewModel = lineJobViewModel
                // Loading is posted before the request is launched, so observers see the loading
                // state first. The request runs in the line-job view model, not the view, and
                // continues if the view goes away.
                viewModel.postState(ScreenState.Loading)
                viewModel.launch { SendLineJobRequest(viewModel, null)() }
            }

            is BluetoothQuanetroViewModel.State.AtDropOff ->
                statusViewModel.changeStatus(JobStatus.AT_DROP_OFF, false)

            is BluetoothQuanetroViewModel.State.JobFinished ->
                statusViewModel.changeStatus(JobStatus.FINISHED, false)
        }
    }

    /**
     * If the menu is already shown, this returns at once, so repeated taps never stack a second
     * menu.
     */
    private fun openHamburgerMenu() {
        if (childFragmentManager.findFragmentById(R.id.menuContainer) != null) {
            return
        }
        // The shared menuBackPressed flag is set to false on open and to true in closeMenu before
        // the pop.
        MenuContainerFragment.menuBackPressed = false
        val menuFragment = MenuContainerFragment()
        // The entry is named MENU_BACK_STACK so closeMenu can pop exactly it.
        // commitAllowingStateLoss lets the menu open after state is saved, at the cost that this
        // transaction is not restored.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_slide_enter_ltr,
                R.anim.anim_slide_exit_rtl,
                R.anim.anim_slide_exit_rtl,
                R.anim.anim_slide_exit_rtl
            )
            .add(R.id.menuContainer, menuFragment)
            .addToBackStack("MENU_BACK_STACK")
            .commitAllowingStateLoss()
        // The observer is attached to the new menu fragment's lifecycle right after the commit is
        // queued, so it sees the menu's own lifecycle events.
        menuFragment.lifecycle.addObserver(MenuLifecycleObserver(this))
    }

    /**
     * Back goes first to a fragment in the menu container, then to one in fragmentContainer. A
     * menu handles it itself. An address book ends the app's back flow only when it is not in its
     * main state. Anything else, including no fragment, calls exit.
     */
    final override fun onBackPressed() {
        var clickFragment = childFragmentManager.findFragmentById(R.id.menuContainer)
        if (clickFragment == null) {
            clickFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        }
        if (clickFragment is MenuContainerFragment) {
            clickFragment.onBackPressed()
        } else if (clickFragment is AddressBookFragment) {
            if (!clickFragment.isMainState()) {
                AppLogger.debug("back pressed: exit", null)
                backHandlerViewModel.exit()
            }
        } else {
            AppLogger.debug("back pressed: exit", null)
            backHandlerViewModel.exit()
        }
    }

    /**
     * Looks up the first AddressBookFragment among the child fragments. If there is none, the ?.
     * call does nothing.
     */
    final override fun onMenuBackPressed() {
        val fragment = childFragmentManager.fragments
            .firstOrNull { it is AddressBookFragment } as AddressBookFragment?
        fragment?.isMainState()
    }

    /**
     * The address book, if any, is reset before the menu is popped.
     */
    final override fun onCloseMenu() {
        val fragment = childFragmentManager.fragments
            .firstOrNull { it is AddressBookFragment } as AddressBookFragment?
        fragment?.reset()
        closeMenu()
    }

    /**
     * If no menu is shown, this returns without touching the flag. Otherwise
     * POP_BACK_STACK_INCLUSIVE removes the MENU_BACK_STACK entry and any entries above it; the pop
     * itself runs asynchronously.
     */
    fun closeMenu() {
        if (childFragmentManager.findFragmentById(R.id.menuContainer) == null) return
        MenuContainerFragment.menuBackPressed = true
        childFragmentManager.popBackStack(
            "MENU_BACK_STACK",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * States specific to this screen, kept as ScreenState subtypes so they travel through the same
     * observers as shared states.
     */
    sealed class State : ScreenState() {
        /**
         * Carries one booking's id and its stops; location may be null.
         */
        class RouteState(
            val bookingId: UUID,
            val stops: List<Stop>,
            val location: LatLng?
        ) : State()
    }

    companion object
}
