/*
 * Runs one back-gesture sequence against the back stack. If more than one entry exists, it resets
 * progress to 0 and calls navState.b().e with the top entry and then with the entry below it. It
 * then feeds every event to NavHostStackCollector. When the flow completes, it clears the loading
 * flag and passes the saved top entry to navState.f; on cancellation, it only clears the flag.
 */
package navigation.compose

import androidx.navigation.NavBackStackEntry
import navigation.compose.e_2
import androidx.activity.BackEventCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import r0.m1_2
import r0.q1_2

class NavHostStackSync(
    private val navState: e_2,
    private val backStack: q1_2<List<NavBackStackEntry>>,
    private val progressCallback: m1_2,
    private val loadingState: q1_2<Boolean>
) {
    suspend operator fun invoke(events: Flow<BackEventCompat>) {
        var cleanupEntry: NavBackStackEntry? = null
        // Hand the last two entries to the navigator state if multiple screens exist
        if (backStack.value.size > 1) {
            progressCallback.f(0f)
            // lastOrNull cannot return null here because the size is above 1; the entry is kept
            // for the completion step.
            cleanupEntry = backStack.value.lastOrNull()!!.also { state ->
                navState.b().e(state)
            }
            navState.b().e(backStack.value[backStack.value.size - 2])
        }
        try {
            // Collect events and update progress
            events.collect(
                NavHostStackCollector(
                    backStack = backStack,
                    loadingState = loadingState,
                    progressCallback = progressCallback
                )
            )
            // The size is checked again because the stack may have changed while the events were
            // being collected.
            if (backStack.value.size > 1) {
                // Reset loading state and pass the entry back to the navigator
                loadingState.value = false
                navState.f(cleanupEntry!!, false)
            }
        } catch (e: CancellationException) {
            if (backStack.value.size > 1) {
                loadingState.value = false
            }
        }
    }
}
