/*
 * For each back-gesture event, when the back stack holds more than one entry, sets the loading
 * flag and passes the event's c_4 to the progress callback.
 */
package navigation.compose

import androidx.navigation.NavBackStackEntry
import androidx.activity.BackEventCompat
import kotlinx.coroutines.flow.FlowCollector
import r0.m1_2
import r0.q1_2

class NavHostStackCollector(
    private val backStack: q1_2<List<NavBackStackEntry>>,
    private val loadingState: q1_2<Boolean>,
    private val progressCallback: m1_2
) : FlowCollector<BackEventCompat> {
    override suspend fun emit(value: BackEventCompat) {
        // With one entry or none, the event is ignored.
        if (backStack.value.size > 1) {
            loadingState.value = true
            progressCallback.f(value.c_4)
        }
    }
}
