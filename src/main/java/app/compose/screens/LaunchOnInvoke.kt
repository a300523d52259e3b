package app.compose.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches [block] in [scope] and then reports the result to [onResult]. */
class LaunchOnInvoke(
    val scope: CoroutineScope,
    val block: suspend () -> Unit,
    val onResult: (com.stripe.android.link.c_2) -> Unit,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // This returns at once. block and then onResult run later in the launched coroutine, not
        // on the caller's stack.
        scope.launch { LinkActionCoroutine(block, onResult) }
    }
}
