package app.settings

import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar

/**
 * Stores the dialog font size and shows it on the dialog sample.
 */
class DialogFontSizeListener(private val fragment: DisplayFontSettingsFragment) : SettingsSeekBar.OnSettingsSeekBarChangeListener {
    override fun onValueChanged(value: Float) {
        AppPrefs2.getPreferences().edit().putFloat("DIALOG_FONT_SIZE", value).apply()
        fragment.binding.dialogFontSizeDesc.textSize = value
        fragment.binding.dialogFontSizeButton.textSize = value
    }
}
