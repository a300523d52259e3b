/*
 * Reports an uncaught exception and then passes it on. The work runs in a new coroutine on the IO
 * dispatcher: it clears the LayoutUtils instance, takes the shared mutex, loads the form spec and
 * sends a ReportErrorSuspend through RestManager to the stability API. Only after that is the
 * error forwarded to the handler given at construction. The mutex is released in finally.
 */
package app.core2

import app.repository.BaseRepository
import app.repository.FormSpecProvider
import app.repository.ReportErrorSuspend
import app.ui.LayoutUtils
import app.util.ServiceLocator
import com.telsaria.taxi.mobile.driver.network.RestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    /**
     * The value is read once during construction, so any lazy creation happens here and not on the
     * crash path.
     */
    private val mutexLazy = ServiceLocator.lazyUnsynchronized(MutexProvider()).also { it.value }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        CoroutineScope(Dispatchers.IO).launch {
            LayoutUtils.getInstance().clear()

            val mutex = mutexLazy.value
            // Crashes from several threads are reported and forwarded one at a time.
            mutex.lock()
            try {
                FormSpecProvider.getFormSpec()
                RestManager.execute(ReportErrorSuspend(null, error), BaseRepository.getInstance().stabilityApi)

                defaultHandler!!.uncaughtException(thread, error)
            } finally {
                mutex.unlock()
            }
        }
    }
}
