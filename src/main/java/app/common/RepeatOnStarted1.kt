/*
 * Each time the fragment reaches STARTED, runs listener and then parks until the block is
 * cancelled when the fragment drops below STARTED; onFinish then runs in finally.
 */
package app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.list.BaseLayoutFragment
import kotlinx.coroutines.awaitCancellation

suspend fun BaseLayoutFragment.repeatOnStarted(
    listener: suspend () -> Unit,
    onFinish: suspend () -> Unit
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        try {
            listener()
            awaitCancellation()
        } finally {
            onFinish()
        }
    }
}
