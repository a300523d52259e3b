/*
 * When both state.a() and enabled are true, launches a coroutine in scope that calls
 * onLaunch.a(null); otherwise nothing happens.
 */
package app.ui.callbacks

import e0.b_2
import i1.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StateLaunchLambda(
    val enabled: Boolean,
    val scope: CoroutineScope,
    val onLaunch: b_2,
) : Function1<i0_2, Unit> {
    override fun invoke(state: i0_2) {
        if (state.a() && enabled) {
            scope.launch { onLaunch.a(null) }
        }
    }
}
