package app.errors

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.LogMasker

/**
 * The coroutine error handler view models launch with: a failure is logged, not rethrown.
 */
object ErrorHandlerHolder {
    private val handler = CoroutineExceptionHandler { _, exception ->
        LogMasker.logError("Coroutine failed: $exception")
    }

    @JvmStatic
    fun get(): CoroutineExceptionHandler = handler
}
