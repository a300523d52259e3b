/*
 * Shows and stores two button-mode settings: how the change-status button reacts, and how the
 * job-action buttons react. onViewCreated reads both preferences to check the matching toggle,
 * then attaches one listener per toggle. The listeners handle the later writes. The companion's
 * saveChangeStatusButtonMode writes the integer mode under the same key the fragment reads, so the
 * stored value and the checked toggle stay in step.
 */
package app.settings

import android.os.Bundle
import android.view.View
import app.core.AppPrefs2
import app.binding.FragmentViewBinder
import app.binding.LifecycleViewBindingDelegate
import app.main.callbacks.BaseScreenFragment
import providers.ComponentHolder
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayButtonsBinding
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class DisplayButtonsFragment : BaseScreenFragment() {

    //region Bindings
    private val bindingDelegate = LifecycleViewBindingDelegate(
        DisplayButtonsBindingFunction(FragmentViewBinder(FragmentSettingsDisplayButtonsBinding::class.java)
        )
    )
    /**
     * The binding is only valid between view creation and view destruction, because the binding
     * function calls requireView().
     */
    private val binding: FragmentSettingsDisplayButtonsBinding by bindingDelegate
    //endregion

    //region Fragment's methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarView.setBackButtonClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Mode 0 checks short click and 1 checks push-and-hold. Any other stored value, such as 2,
        // checks swipe, so an unknown number still shows a checked toggle.
        when (AppPrefs2.preferences.getInt("CHANGE_STATUS_BUTTON_MODE", 0)) {
            0 -> binding.shortClickModeButton.isChecked = true
            1 -> binding.pushAndHoldModeButton.isChecked = true
            else -> binding.swipeModeButton.isChecked = true
        }

        // The default is the configured default mode's enum name. A stored string other than the
        // two handled here leaves both job-action toggles unchecked.
        when(AppPrefs2.preferences.getString("JOB_ACTION_BUTTONS_MODE", ComponentHolder.component.settingsConfig().buttonsConfig.defaultMode.name)!!) {
            "SHORT_CLICK" -> binding.shortClickModeJobActionButton.isChecked = true
            "PUSH_AND_HOLD" -> binding.pushAndHoldModeJobActionButton.isChecked = true
        }

        //region Top buttons
        binding.shortClickModeButton.setOnClickListener(ButtonsMode0ClickListener(binding, this))
        // Each listener gets the binding and this fragment; the toggles are not grouped here, so
        // checking and unchecking are left to the listeners.
        binding.pushAndHoldModeButton.setOnClickListener(ButtonsMode1ClickListener(binding, this))
        binding.swipeModeButton.setOnClickListener(ButtonsMode2ClickListener(binding, this))
        //endregion

        //region Job buttons
        binding.shortClickModeJobActionButton.setOnClickListener(ShortClickModeListener(binding, this))
        // Writes the string that the when block above matches as "PUSH_AND_HOLD".
        binding.pushAndHoldModeJobActionButton.setOnClickListener(PushAndHoldClickListener(binding, this))
        //endregion
    }

    override fun getLayoutResId(): Int = R.layout.fragment__settings_display_buttons
    //endregion

    companion object {
        /**
         * Stores the integer that onViewCreated maps to a toggle (0, 1 or other). apply() updates
         * the in-memory preferences at once and writes to disk asynchronously.
         */
        fun saveChangeStatusButtonMode(mode: Int) {
            AppPrefs2.preferences.edit().apply {
                putInt("CHANGE_STATUS_BUTTON_MODE", mode)
                apply()
            }
        }
    }
}
