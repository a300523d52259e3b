/*
 * Prepares job-allocation audio: constructing it creates the SoundPool and loads the sound.
 */
package app.core

import android.content.Context
import android.media.SoundPool
import android.os.Vibrator
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class JobAllocationSoundPlayer(context: Context,val vibrator: Vibrator) {
    val soundPool:Lazy<SoundPool> = ServiceLocator.lazyUnsynchronized(SoundPoolFactory())
    val jobAllocatedSoundId:Int = soundPool.value.load(context, R.raw.audio_job_allocated, 0)

    /**
     * Zero until a played stream id is stored.
     */
    var playingStreamId:Int = 0
}
