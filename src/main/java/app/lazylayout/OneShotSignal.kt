/*
 * Suspends callers until onSignal fires once, after which awaitSignal returns immediately. Each
 * new waiter replaces the stored continuation and, once it is itself resumed, resumes the waiter
 * it replaced.
 */
package app.lazylayout

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import signal.SignalReceiver

class OneShotSignal : SignalReceiver {
    private var resumed = false
    private var cont: Continuation<Unit>? = null

    suspend fun awaitSignal() {
        if (resumed) return
        val oldCont = cont
        suspendCoroutine { cont = it }
        oldCont?.resume(Unit)
    }

    override fun onSignal() {
        if (!resumed) {
            resumed = true
            cont?.resume(Unit)
            cont = null
        }
    }
}
