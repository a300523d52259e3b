/*
 * Runs action in a new coroutine on scope, with callback in a finally block so that it also runs
 * when action throws.
 */
package app.loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchWithCallback(
    val scope: CoroutineScope,
    val callback: hv.b_2,
    val action: c.j0_2
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            try {
                action()
            } finally {
                callback()
            }
        }
    }
}
