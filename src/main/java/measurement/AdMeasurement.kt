/*
 * Adapts the platform MeasurementManager's asynchronous methods into suspending functions. Each
 * call starts a cancellable suspension and hands the manager j() and a d_2 that wraps the
 * continuation, so the caller resumes when the manager answers. The status query and the source
 * and trigger registrations go through the manager this way.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import measurement.a_2
import measurement.g_2
import measurement.h_2
import measurement.i_2
import measurement.j
import measurement.l_2
import measurement.m_2
import kotlinx.coroutines.suspendCancellableCoroutine
import app.compat.d_2

/** Suspending wrappers around the platform [MeasurementManager]. */
abstract class AdMeasurement {

    /**
     * NewApi is suppressed, so callers must only construct this on API levels that provide
     * MeasurementManager.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl(context: Context) : AdMeasurement() {
        @JvmField
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        /**
         * Suspends until the manager reports the status through the continuation wrapper;
         * cancelling the caller cancels the wait.
         */
        suspend fun getMeasurementApiStatus(): Int {
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(j(), d_2(continuation))
            }
        }

        suspend fun deleteRegistrations(request: a_2) {
            suspendCancellableCoroutine<Unit> {
                g_2.a()
                throw NullPointerException()
            }
        }

        /**
         * event may be null; the result delivered through the wrapper is discarded, so the call
         * only suspends until registration finishes.
         */
        suspend fun registerSource(attributionSource: Uri, event: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    attributionSource,
                    event,
                    j(),
                    d_2(continuation)
                )
            }
        }

        suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    trigger,
                    j(),
                    d_2(continuation)
                )
            }
        }

        suspend fun registerWebSource(request: l_2) {
            suspendCancellableCoroutine<Unit> {
                h_2.a()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: m_2) {
            suspendCancellableCoroutine<Unit> {
                i_2.a()
                throw NullPointerException()
            }
        }
    }
}
