/*
 * Builds the system settings screen from its layout. onViewCreated wires each row once, and
 * onResume refreshes the default navigator label. bindPreference ties three check boxes to boolean
 * preferences: it shows the stored value and attaches a PreferenceToggleClickListener that writes
 * each flip back. The navigator and reset rows open dialogs, and the repair mode row opens its own
 * screen.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.common.Navigator
import app.core.AppPrefs2
import app.core.showDialog
import app.main.callbacks.BaseScreenFragment
import app.navigation.NavigatorChooserDialog
import app.navigation.ResetSettingsDialog
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsSystemBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsCheckBox
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The "System" settings screen: default navigator, navigator on job accept, traffic on the map,
 * voice control, repair mode and settings reset.
 */
class SystemSettingsFragment : BaseScreenFragment() {

    val activityViewModel: Lazy<MainActivityViewModel> = activityViewModels()

    private val binding: FragmentSettingsSystemBinding by LifecycleViewBindingDelegate(
        FragmentViewBinder(FragmentSettingsSystemBinding::class.java)::bind
    )

    override fun getLayoutResId(): Int = R.layout.fragment__settings_system

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Back goes through the dispatcher, so any registered back callbacks run before the
            // default back action.
            toolbarView.setBackButtonClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            defaultNavigatorLayout.setOnClickListener { showDialog(NavigatorChooserDialog()) }
            bindPreference(runNavigatorOnJobAcceptCheckBox, "RUN_NAVIGATOR_ON_JOB_ACCEPT")
            bindPreference(showTrafficCheckBox, "SHOW_TRAFFIC")
            bindPreference(voiceControlCheckBox, "VOICE_CONTROL")
            repairModeLayout.setOnClickListener { openScreen(RepairModeFragment()) }
            resetSettingsLayout.setOnClickListener { showDialog(ResetSettingsDialog()) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The chooser dialog saves the navigator; the value is read again when the screen shows.
        val navigator = IdEnum.getById(Navigator::class.java, AppPrefs2.getPreferences().getString("DEFAULT_NAVIGATOR", null))
        // When getById gives null, the label is set to empty rather than keeping old text.
        binding.defaultNavigatorValue.text = navigator?.toString() ?: ""
    }

    private fun bindPreference(checkBox: SettingsCheckBox, key: String) {
        // A key that was never written reads as false, so its box starts unchecked until first
        // toggled.
        checkBox.isChecked = AppPrefs2.getPreferences().getBoolean(key, false)
        checkBox.setOnClickListener(PreferenceToggleClickListener(checkBox, key))
    }

    /**
     * Flips the box and stores its new state under the key.
     */
    class PreferenceToggleClickListener(
        private val checkBox: SettingsCheckBox,
        private val key: String,
    ) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            // The box is flipped before saving, so the stored value is its new state. For example,
            // a checked box becomes unchecked and false is written.
            checkBox.isChecked = !checkBox.isChecked
            AppPrefs2.getPreferences().edit { putBoolean(key, checkBox.isChecked) }
        }
    }
}
