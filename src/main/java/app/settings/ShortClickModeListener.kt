/*
 * Selects short-click mode for the job action buttons on click. It checks that mode's button and
 * unchecks push-and-hold by hand, then saves the choice by its enum name under
 * JOB_ACTION_BUTTONS_MODE.
 */
package app.settings

import android.view.View
import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.databinding.FragmentSettingsDisplayButtonsBinding
import com.telsaria.taxi.mobile.driver.db.data.enums.JobActionButtonsMode

class ShortClickModeListener(
    private val binding: FragmentSettingsDisplayButtonsBinding,
    @Suppress("UNUSED_PARAMETER") fragment: DisplayButtonsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.shortClickModeJobActionButton.isChecked = true
        binding.pushAndHoldModeJobActionButton.isChecked = false
        val editor = AppPrefs2.preferences().edit()
        editor.putString("JOB_ACTION_BUTTONS_MODE", JobActionButtonsMode.SHORT_CLICK.name)
        // apply writes the preference in the background without blocking the click.
        editor.apply()
    }
}
