/*
 * Handles seek-bar volume changes by saving the volume under SOUNDS_VOLUME and setting the system
 * notification stream to the matching share of its maximum, showing the system volume UI and
 * playing a sound.
 */
package app.settings

import android.media.AudioManager
import app.core.AppPrefs2
import providers.ComponentHolder
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsSeekBar

class SoundsVolumeListener : SettingsSeekBar.OnSettingsSeekBarChangeListener {
    override fun onValueChanged(volume: Float) {
        AppPrefs2.preferences.edit().apply {
            putFloat("SOUNDS_VOLUME", volume)
            apply()
        }
        val audioManager = ComponentHolder.component.volumeObserver.audioManager
        // The volume fraction scales the stream maximum and is truncated. For example, 0.75 with a
        // maximum of 7 gives 5.25, which becomes 5.
        audioManager.setStreamVolume(
            AudioManager.STREAM_NOTIFICATION,
            (volume * (audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION))).toInt(),
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
        )
    }
}
