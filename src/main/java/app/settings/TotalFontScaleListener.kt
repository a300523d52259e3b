package app.settings

import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar

/**
 * Previews the total font scale on the sample text; the scale is stored when the screen pauses.
 */
class TotalFontScaleListener(private val fragment: DisplayFontSettingsFragment) : SettingsSeekBar.OnSettingsSeekBarChangeListener {
    override fun onValueChanged(value: Float) {
        val binding = fragment.binding
        binding.totalTextView.textSize = value * 16f / AppPrefs2.getPreferences().getFloat("TOTAL_FONT_SCALE", 1f)
    }
}
