/*
 * Runs one of two fixed jobs chosen by type: for 0 it re-emits the last replayed value of a
 * DriverNewsFragment's periodRequests, and otherwise it builds a VolumeObserver from an AppContext
 * and its audio manager.
 */
package app.screen

import android.content.ComponentCallbacks
import android.content.Context
import android.media.AudioManager
import app.core.VolumeObserver
import providers.AppContext
import kotlin.collections.last

internal class ContextFactory(
    val source: ComponentCallbacks,
    val type: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> {
            val fragment = source as DriverNewsFragment
            // The replay cache must already hold a value, because last() throws on an empty list.
            val flow = fragment.viewModel.periodRequests
            // Повторно отправляет значение из кэша повтора
            flow.tryEmit(flow.replayCache.last())
            Unit
        }
        else -> {
            val context = source as AppContext
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            VolumeObserver(context, audioManager)
        }
    }
}
