/*
 * Uses the same launch-and-finally pattern with a plain function as action, so callback runs once
 * action returns or throws.
 */
package app.loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchWithCallbackFunction(
    val scope: CoroutineScope,
    val callback: hv.b_2,
    val action: () -> Unit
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
