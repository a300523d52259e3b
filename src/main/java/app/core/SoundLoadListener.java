/*
 * Plays each sample as soon as SoundPool finishes loading it, at full volume on both channels,
 * once and at normal rate; a nonzero status skips playback.
 */
package app.core;

import android.media.SoundPool;

import logging.LogMasker;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public void onLoadComplete(final SoundPool soundPool, final int sampleId, final int status) {
        if (status != 0) return;

        LogMasker.logWarning("soundPool play notification sound", new Object[0]);

        soundPool.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

}
