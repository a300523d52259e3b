package app.settings

import androidx.core.content.edit
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar

/**
 * Stores the chosen quanetro widget scale and applies it to the preview.
 */
class QuanetroWidgetScaleListener(private val fragment: DisplayMiscSettingsFragment) : SettingsSeekBar.OnSettingsSeekBarChangeListener {
    override fun onValueChanged(value: Float) {
        AppPrefs.preferences.edit { putFloat("QUANETRO_WIDGET_SCALE", value) }
        fragment.applyQuanetroScale()
    }
}
