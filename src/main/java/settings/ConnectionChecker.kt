package settings

import app.common.isNetworkConnected
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repeats the connection check of a [ConnectionSettingsFragment] while its toggle is on.
 */
class ConnectionChecker(val scope: CoroutineScope) {
    val isStarted = AtomicBoolean(false)

    /** The latest result: true while the network is reachable. */
    val isConnected = MutableStateFlow(false)

    fun check() {
        isConnected.value = isNetworkConnected()
    }

    suspend fun runRepeating(task: () -> Unit) {
        while (isStarted.get()) {
            task()
            delay(2_000)
        }
    }

    fun stop() {
        isStarted.set(false)
    }
}
