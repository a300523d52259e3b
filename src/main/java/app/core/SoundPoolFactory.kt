package app.core

import android.media.AudioAttributes
import android.media.SoundPool

/**
 * Builds the one-stream pool that plays the job allocation sound as a notification sound (the
 * pool SoundFactory's kind 0 builds; SoundFactory is out of the build with its Stripe branch).
 */
class SoundPoolFactory : () -> SoundPool {
    override fun invoke(): SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        .build()
}
