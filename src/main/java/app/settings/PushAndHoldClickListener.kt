/*
 * Handles taps on the push-and-hold job-action toggle: it marks that toggle checked, clears the
 * short-click toggle, and saves the push-and-hold mode name to preferences.
 */
package app.settings

import android.view.View
import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayButtonsBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.JobActionButtonsMode

class PushAndHoldClickListener(
    private val binding: FragmentSettingsDisplayButtonsBinding,
    fragment: DisplayButtonsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The two toggles are not exclusive by themselves, so the other one is cleared by hand.
        binding.shortClickModeJobActionButton.isChecked = false
        binding.pushAndHoldModeJobActionButton.isChecked = true

        // Stores the enum name, which DisplayButtonsFragment compares to the literal
        // "PUSH_AND_HOLD" when restoring the toggle.
        val value = JobActionButtonsMode.PUSH_AND_HOLD.name
        AppPrefs2.preferences.edit().apply {
            putString("JOB_ACTION_BUTTONS_MODE", value)
            apply()
        }
    }
}
