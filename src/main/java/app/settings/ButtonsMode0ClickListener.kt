/*
 * Handles a tap on the short-click choice of the change-status button setting. It checks that
 * button, unchecks the other two and stores mode 0 through DisplayButtonsFragment.
 */
package app.settings

import android.view.View
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayButtonsBinding

/**
 * Selects change-status button mode 0 (0 short click, 1 push-and-hold, 2 swipe) and stores it.
 */
class ButtonsMode0ClickListener(
    private val binding: FragmentSettingsDisplayButtonsBinding,
    @Suppress("UNUSED_PARAMETER") fragment: DisplayButtonsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // All three buttons are set here, so only one choice is left checked.
        binding.shortClickModeButton.isChecked = true
        binding.pushAndHoldModeButton.isChecked = false
        binding.swipeModeButton.isChecked = false
        DisplayButtonsFragment.saveChangeStatusButtonMode(0)
    }
}
