/*
 * Plays the default notification sound and a short vibration for an alert type. This depends on
 * the global ENABLE_SOUNDS preference and on the per-type settings from
 * NotificationSoundSettingsLoader. The sound lives in a single-stream SoundPool created on first
 * use. The first alert that wants sound only starts loading the clip and stores its id in soundId;
 * later alerts play it, so soundId is the state shared between calls.
 */
package app.core

import app.util.lazyUnsynchronized
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Обработчик методов воспроизведения звуков
 */
class SoundPlayer(private val context: Context, private val vibrator: Vibrator) {

    /**
     * Соответствует текущей загрузки в [SoundPool.load]
     */
    private var soundId: Int? = null
    
    /**
     * Пул всех звуков, которые воспроизводятся. Тип: [SoundPool]
     */
    private val soundPool by lazyUnsynchronized {
        // Limits playback to one stream at a time.
        SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .build()
    }

    init {
        // Registering the listener here forces the lazy pool to be built together with the player.
        soundPool.setOnLoadCompleteListener(SoundLoadListener())
    }

    /**
     * Воспроизведение звука в зависимости от [type]
     */
    fun playAlert(type: LocalNotificationSoundSettings.Type) {
        // With the switch off (it defaults to on), neither sound nor vibration happens and no
        // settings are loaded.
        if (AppPrefs2.getPreferences().getBoolean("ENABLE_SOUNDS", true)) {
            val settings = NotificationSoundSettingsLoader.loadSettings(type)

            if (settings.soundEnable) {
                if (soundId == null) {
                    // The first sound-enabled alert plays nothing: load returns an id at once, but
                    // the clip is usable only after loading completes, so the next alert is the
                    // one that plays it.
                    soundId = soundPool.load(context, R.raw.audio_notification_default, 0)
                } else {
                    // Full volume on both sides, no loop, normal rate.
                    soundPool.play(
                        /* soundId: */ soundId!!,
                        /* leftVolume: */ 1F,
                        /* rightVolume: */ 1F,
                        /* priority: */ 0,
                        /* loop: */ 0,
                        /* rate: */ 1F
                    )
                }
            }

            // Vibration is independent of sound.
            if (settings.vibrationEnable) {
                //Создание одноразовой вибрации заданной длины(в него так же можно передать amplitude)
                val vibrationEffect = VibrationEffect.createOneShot(100, -1)
                // This is a 100 ms one-shot; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                vibrator.vibrate(vibrationEffect)
            }

        }
    }

}
