/*
 * Fragment that builds the hamburger side menu in code and connects it to several view models.
 * onCreate registers listeners for emergency confirmation and on-way decline-reason results.
 * onCreateView builds a FrameLayout holding a HamburgerMenuView whose content depends on
 * orientation. onViewCreated then attaches the menu-button listener and the observers for menu,
 * booking and emergency state. The listener and observer classes receive this fragment, so they
 * act through its public members. showNoShowConfirmDialog opens the no-show dialog for one
 * booking.
 */
package app.main.callbacks

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import app.common.isLandscape
import app.core.showDialog
import app.di.ModuleHolder
import cyvevik.SelectDeclineReasonActionViewModel
import logging.LogMasker
import app.main.HamburgerMenu
import app.main.HamburgerMenuView
import app.main.DelegatingAction
import app.main.HamburgerVisibilityTask
import app.main.ActionWrapper
import app.main.StatusRefresh
import app.config2.DriverSettingsViewModel
import app.menu.MenuToggleListener
import app.statusflow.HamburgerMenuViewModel
import app.settings.MultiActionLambda
import app.settings.ScreenStateObserver
import app.settings.SeekBarCallbackDispatcher
import app.settings.SettingsCallbackDispatcher
import app.settings.ToolbarChatDispatcher
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.LineJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID

open class MainMenuFragment : BaseLayoutFragment() {

    /**
     * No layout resource is used; onCreateView below builds the view tree directly.
     */
    override fun getLayoutResId(): Int = 0

    /**
     * Null until onCreateView sets it; onViewCreated reads it afterwards.
     */
    var hamburgerMenu: HamburgerMenuView? = null
    internal val mainViewModel: HamburgerMenuViewModel by extViewModels()
    /**
     * Those obtained with activityViewModels are the activity's instances and are shared with the
     * activity's other fragments.
     */
    val lineJobViewModel: LineJobViewModel by activityViewModels()
    val activityViewModel: MainActivityViewModel by extActivityViewModels()

    val bookingViewModel: DriverSettingsViewModel by extViewModels()
    val statusViewModel: SelectDeclineReasonActionViewModel by activityViewModels()
    val emergencyRequestViewModel: EmergencyRequestViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both listeners are registered through the parent fragment, so they follow the parent's
        // lifecycle and fragment manager. If there is no parent fragment, neither listener is
        // registered.
        parentFragment
            ?.setFragmentResultListener("CONFIRM_EMERGENCY_REQUEST_KEY", EmergencyResultListener(this))

        parentFragment
            ?.setFragmentResultListener("ON_WAY_DECLINE_REASON_REQUEST_KEY", RequestResultListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Host container: wraps the menu's width and fills the available height.
        val view = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        //inflate portrait or landscape layout for hamburger menu
        val context = requireContext()
        hamburgerMenu = HamburgerMenuView(context, null, 0).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Landscape inflates only the buttons container. The driver-state header, with its tap
            // and progress handlers, is built only in portrait, so driverState is not assigned in
            // landscape.
            if (isLandscape) {
                View.inflate(context, R.layout.layout__hamburger_buttons_container_landscape, this)
                menuContainer = findViewById(R.id.buttonsContainerLayout)
            } else {
                val driverState = HamburgerMenu(context)

                val visibilityTask = HamburgerVisibilityTask(this)
                driverState.onTap = DelegatingAction(visibilityTask, driverState)

                val statusRefresh = StatusRefresh(this, driverState)
                // The progress listener is bound to an ActionWrapper around the StatusRefresh,
                // which holds both this menu view and the header.
                driverState.menuButtonProgressView.progressListener = ActionWrapper(statusRefresh, 0)::invoke

                // Added before the buttons container is inflated, so the header sits above the
                // buttons in this vertical layout.
                addView(driverState, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                this.driverState = driverState
    
                View.inflate(context, R.layout.layout__hamburger_buttons_container, this)
                menuContainer = findViewById(R.id.buttonsContainerLayout)
                // Clips the buttons to the container's outline, so children do not draw past its
                // background shape.
                menuContainer.clipToOutline = true
            }
        
            // Runs in both orientations, after either branch has set menuContainer.
            addItem(2)
        }
        view.addView(hamburgerMenu, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so hamburgerMenu is normally set; the ?. call skips the wiring
        // if it is null.
        hamburgerMenu?.setOnMenuButtonClickListener(MenuToggleListener(this))
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Each later onViewCreated therefore adds fresh observers without duplicates.
        mainViewModel.run {
            unreadMessages.observe(viewLifecycleOwner, Observer(ToolbarChatDispatcher(this@MainMenuFragment, 1)::invoke))
            hamburgerCounter.observe(viewLifecycleOwner, Observer(JobCountObserver(this@MainMenuFragment)))
            cancelEnabled.observe(viewLifecycleOwner, Observer(ChargingStateObserver(this@MainMenuFragment)))
            noShowEnabled.observe(viewLifecycleOwner, Observer(SettingsCallbackDispatcher(this@MainMenuFragment, 1)))
        }

        bookingViewModel.run {
            isReady.observe(viewLifecycleOwner, Observer(SeekBarCallbackDispatcher(this@MainMenuFragment, 1)))
            getState().observe(viewLifecycleOwner, Observer(MultiActionLambda(this@MainMenuFragment, 2)))
        }
        
        // Emergency-request screen state comes from the activity-scoped view model, so it reflects
        // requests made from any fragment of the activity.
        emergencyRequestViewModel.getState()
            .observe(viewLifecycleOwner, Observer(ScreenStateObserver(this, 2)::invoke))
    }
    
    open fun showNoShowConfirmDialog(bookingId: UUID) {
        // The dialog comes from the module held by ModuleHolder, and the booking id reaches it
        // through its arguments under ARG_BOOKING_ID.
        val dialog = ModuleHolder.getModule().createNoShowDialog()
        dialog.arguments = bundleOf("ARG_BOOKING_ID" to bookingId)
        LogMasker.logPlain("Show NoShowConfirmDialog: bookingId = $bookingId")
        showDialog(dialog)
    }
}
