/*
 * Observer whose callbacks run on the main looper. On each change it reads the notification stream
 * volume as a fraction of its maximum, snaps it to a fixed step, and stores it under
 * SOUNDS_VOLUME.
 */
package app.core

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import app.core.AppPrefs2.getPreferences

class VolumeObserver(
        val context: Context,
        val audioManager: AudioManager
) : ContentObserver(Handler(Looper.getMainLooper())) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val currentVolumeFactor = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
        // Snap the volume to one of the fixed levels stored in preferences
        val roundedVolumeFactor = when {
            currentVolumeFactor == 0f -> 0f
            // Example: level 3 of 7 is about 0.43, which falls between 0.37 and 0.63 and stores
            // 0.5. Any nonzero fraction below 0.37 stores 0.25.
            currentVolumeFactor < 0.37f -> 0.25f
            currentVolumeFactor < 0.63f -> 0.5f
            currentVolumeFactor < 1f -> 0.75f
            else -> 1f
        }
        getPreferences().edit().putFloat("SOUNDS_VOLUME", roundedVolumeFactor).apply()
    }
}
