package app.settings

import app.core.AppPrefs2
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar

/**
 * Stores the timer font size and shows it on the sample.
 */
class TimerFontSizeListener(private val fragment: DisplayFontSettingsFragment) : SettingsSeekBar.OnSettingsSeekBarChangeListener {
    override fun onValueChanged(value: Float) {
        AppPrefs2.getPreferences().edit().putFloat("TIMER_FONT_SIZE", value).apply()
        fragment.binding.timerFontValue.textSize = value
    }
}
