/*
 * Exposes a coroutine context as a scope. Closing it cancels the context's Job, if there is one.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {

    override fun close() {
        coroutineContext.cancel()
    }
}
