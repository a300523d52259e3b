/*
 * Shows the main menu as a two-column grid whose tiles are stretched to fill the list, and turns
 * tile clicks into navigation. State from the menu items view model reaches the list through a
 * consumer built in onViewCreated. Clicks come back through the adapter's click reference into
 * onMenuItemClick. Some items replace the menu inside the parent's container, others post a state
 * to the activity view model, open a dialog or call the telephony and logout view models. The
 * adapter field is assigned during view setup and is read by the layout manager whenever it sizes
 * items.
 */
package com.telsaria.taxi.mobile.driver.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.main.callbacks.BaseScreenFragment
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentMenuBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemType
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemTypeImpl
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.dpToPx
import app.common.dpToPxRounded
import app.common.isLandscape
import app.core.showDialog
import app.di.ModuleHolder
import app.ui.helpers.GridDividerDecoration
import logging.LogMasker as MLog
import menu2.MainMenuAdapter
import menu.MenuItemsConsumer
import menu.MenuItemClickReference
import menu.MenuListFragment
import app.driver.menu.MenuItemsViewModel
import app.settings.SettingsFragment
import app.statusflow.LogoutConfirmationViewModel
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import kotlin.math.ceil
import kotlin.math.roundToInt

open class MenuFragment : BaseScreenFragment() {

    private val menuViewModel: MenuItemsViewModel by extViewModels()
    private val mainViewModel: MainActivityViewModel by extActivityViewModels()
    private val telephonyViewModel: TelephonyViewModel by extActivityViewModels()
    /**
     * Scoped to the activity, so this instance is shared with every other fragment of the same
     * activity.
     */
    private val logoutViewModel: LogoutConfirmationViewModel by activityViewModels()
    internal val binding: FragmentMenuBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentMenuBinding::class.java)::bind
    )
    /**
     * Null until onViewCreated runs; the layout manager dereferences it with !!, so item sizing
     * depends on this field being assigned first.
     */
    internal var adapter: MainMenuAdapter? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment__menu,
            container,
            false
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Lets the list skip re-measuring itself when adapter content changes.
            setHasFixedSize(true)
            clipToPadding = false
            // Both decorations use the same divider drawable. This one has 16 dp left and right
            // edge insets and a 1 dp bottom inset. The next one has 16 dp top and bottom edge
            // insets and a 1.5 dp right inset.
            val gridDecoration = GridDividerDecoration(3).apply {
                divider =
                    requireContext().getDrawable(R.drawable.shape__list_divider)
                leftInset = dpToPxRounded(16)
                rightEdgeInset = dpToPxRounded(16)
                bottomInset = dpToPx(1f).roundToInt()
            }
            addItemDecoration(gridDecoration)
            val rowDecoration = GridDividerDecoration(2).apply {
                divider =
                    requireContext().getDrawable(R.drawable.shape__list_divider)
                topEdgeInset = dpToPxRounded(16)
                bottomEdgeInset = dpToPxRounded(16)
                rightInset = dpToPx(1.5f).roundToInt()
            }
            addItemDecoration(rowDecoration)
            // Sets the list's adapter and the fragment's field in one step; checkLayoutParams
            // reads the field.
            adapter = MainMenuAdapter(MenuItemClickReference(this@MenuFragment)).also { this@MenuFragment.adapter = it }
            layoutManager = object : GridLayoutManager(context, 2) {

                // Stretches the items so that the grid fills the whole list
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Each child's params pass through this check, and the sizes are rewritten
                    // before true is returned. Example with 7 items in portrait: ceil(7 / 2f) = 4
                    // rows, so each tile is height / 4 tall and width / 2 wide. Landscape with 7
                    // items: tiles are height / 2 tall and width / 4 wide. Width and height are
                    // the list's current size.
                    lp.height =
                        if (isLandscape) height / 2 else height / ceil(
                            (this@MenuFragment.adapter!!.items.size / 2f).toDouble()
                        ).toInt()
                    lp.width =
                        if (isLandscape)
                            width / ceil((this@MenuFragment.adapter!!.items.size / 2f).toDouble()).toInt()
                        else width / 2

                    return true
                }
            }
        }
        // One consumer is built per view. It receives each state the menu view model emits while
        // the view lifecycle is at least started.
        MenuItemsConsumer(this).also { consumer ->
            menuViewModel.getState().observe(viewLifecycleOwner) {
                consumer(it)
            }
        }
    }

    final override fun openScreen(fragment: BaseScreenFragment) {
        // Requires a parent fragment and replaces the menu in the parent's container. The
        // back-stack name is the screen's canonical class name, and MenuContainerFragment pops by
        // that same name.
        requireParentFragment().childFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.anim_main_menu_fade_in,
                R.anim.anim_main_menu_fade_out,
                R.anim.anim_main_menu_fade_in,
                R.anim.anim_main_menu_fade_out
            )
            .addToBackStack(fragment.javaClass.canonicalName)
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Open so subclasses can handle more item types; any type not listed falls into the empty else
     * branch and does nothing.
     */
    open fun onMenuItemClick(type: MenuItemType) {
        when (type) {
            // Only logs; this branch opens no screen.
            MenuItemTypeImpl.STATISTICS -> {
                MLog.logMasked("Menu item click: Statistics")
            }
            MenuItemTypeImpl.SETTINGS -> {
                MLog.logMasked("Menu item click: Settings")
                // the module is read before the settings screen opens
                ModuleHolder.getModule()
                openScreen(SettingsFragment())
            }
            MenuItemTypeImpl.JOB_HISTORY -> {
                MLog.logMasked("Menu item click: Job History")
                MLog.w("showJobHistory")
                // This branch only posts the state; the screen change is left to observers of the
                // activity view model.
                mainViewModel.postState(MainActivity.State.JobHistory)
            }
            MenuItemTypeImpl.SCHEDULED_JOBS -> {
                MLog.logMasked("Menu item click: Scheduled Jobs")
                MLog.w("showScheduledJobs")
                mainViewModel.postState(MainActivity.State.ScheduledJobs)
            }
            MenuItemTypeImpl.DRIVER_NEWS -> {
                MLog.logMasked("Menu item click: Driver News")
                MLog.w("showDriverNews")
                mainViewModel.postState(MainActivity.State.DriverNews)
            }
            MenuItemTypeImpl.CHANGE_STATUS -> {
                MLog.logMasked("Menu item click: Change status")
                // Opens the list as a dialog over the menu instead of replacing it.
                showDialog(MenuListFragment())
            }
            // Both item types post the same Payments state, and a new instance is created on each
            // click.
            MenuItemTypeImpl.PAYMENTS, MenuItemTypeImpl.PAY_RENT -> {
                MLog.logMasked("Menu item click: Pay Rent/Payments")
                MLog.w("showPayments")
                mainViewModel.postState(MainActivity.State.Payments())
            }
            MenuItemTypeImpl.CALL_CONTROLLER -> {
                MLog.logMasked("Menu item click: Call Controller")
                // Delegates to the activity-scoped telephony view model.
                telephonyViewModel.callController()
            }
            MenuItemTypeImpl.LOGOUT -> {
                MLog.logMasked("Menu click: Logout")
                // Delegates to the logout view model, which is also activity-scoped.
                logoutViewModel.logout()
            }
            else -> {
            }
        }
    }

    /**
     * Declares no members.
     */
    companion object
}
