/*
 * Settings screen where the driver picks the status to start in. When the view is created, it
 * reads the saved start status from preferences, falling back to the configured default when none
 * is saved, and checks the matching button. It then gives each of the three buttons a click
 * listener that receives this fragment. It also observes the view model's isReady with a handler
 * that receives this fragment too.
 */
package app.settings

import android.os.Bundle
import android.view.View
import com.telsaria.taxi.mobile.driver.core.injector.extViewModels
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayStartMenuBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.config2.DriverSettingsViewModel
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.core.AppPrefs2
import providers.ComponentHolder
import app.main.callbacks.BaseScreenFragment

internal class SettingsDisplayStartMenuFragment : BaseScreenFragment() {

    private val viewModel by extViewModels<DriverSettingsViewModel>()

    override fun getLayoutResId(): Int =
        R.layout.fragment__settings_display_start_menu

    /**
     * This is public rather than private because the click listeners, such as OnlineClickListener,
     * set the buttons' checked states through it.
     */
    val binding by LifecycleViewBindingDelegate(FragmentViewBinder(FragmentSettingsDisplayStartMenuBinding::class.java)::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarView.setBackButtonClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // The saved start status, falling back to the configured default
        val status = IdEnum.getById(
            DriverStatus::class.java,
            AppPrefs2.getPreferences().getString(
                "INITIATING_STATUS",
                ComponentHolder.getComponent().configuration().driver.initiatingStatus.id
            )
        )!! as DriverStatus
        // Any status other than these three leaves every button unchecked. The !! above throws if
        // the stored id finds no status.
        when (status) {
            DriverStatus.ONLINE -> binding.onlineButton.isChecked = true
            DriverStatus.OFFLINE -> binding.offlineButton.isChecked = true
            DriverStatus.ON_BREAK -> binding.onBreakButton.isChecked = true
            else -> {}
        }

        binding.onlineButton.setOnClickListener(OnlineClickListener(this))
        binding.offlineButton.setOnClickListener(OfflineStatusClickListener(this))
        binding.onBreakButton.setOnClickListener(OnBreakClickListener(this))
        // The handler is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        viewModel.isReady.observe(viewLifecycleOwner, DriverStatusVisibilityHandler(this))
    }

    companion object
}
