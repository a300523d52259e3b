/*
 * Waits for a fresh fare from the repository's fareFlow and races it against a timeout inside one
 * scope supplied by the caller. invoke launches a collector job and a delay job in that scope, and
 * whichever finishes first cancels the whole scope, which also stops the other. The collector
 * ignores the first fare emitted and writes the next one into the shared tripRef. The caller reads
 * tripRef after the scope ends; if the timeout wins, tripRef is not written.
 */
package app.quanetro

import app.text2.FareBreakdown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.Logger as AppLogger
import kotlin.jvm.internal.Ref

class AwaitTripDataScope(
    private val repository: HaleQuanetroPollRepository,
    private val tripRef: Ref.ObjectRef<FareBreakdown>,
    private val timeoutMillis: Long
) {
    /**
     * Only the timeout job is returned, and joining it completes once either job has cancelled the
     * scope.
     */
    operator fun invoke(scope: CoroutineScope): Job {
        scope.launch {
            AwaitTripDataCollectJob(
                repository, tripRef, scope
            ).run()
        }

        return scope.launch {
            TripSyncTimeoutJob(
                timeoutMillis, scope
            ).run()
        }
    }

    class AwaitTripDataCollectJob(
        private val repository: HaleQuanetroPollRepository,
        private val tripRef: Ref.ObjectRef<FareBreakdown>,
        private val scope: CoroutineScope
    ) {
        suspend fun run() {
            // Starts false and lives for the whole collect, so the collector can tell the first
            // fare from later ones.
            val skipExisting = Ref.BooleanRef()

            repository.fareFlow.collect(
                FareCollector(
                    skipExisting, tripRef, scope
                )
            )
        }

        class FareCollector(
            private val skipExisting: Ref.BooleanRef,
            private val tripRef: Ref.ObjectRef<FareBreakdown>,
            private val scope: CoroutineScope
        ): FlowCollector<FareBreakdown> {
            override suspend fun emit(value: FareBreakdown) {
                val fare = value

                // The first value received is the already existing fare and is skipped
                if (skipExisting.element) {
                    AppLogger.log("Quanetro poll. Trip data received: $fare")
                    tripRef.element = fare
                    // Cancelling the scope ends this collect and the pending timeout delay
                    // together.
                    scope.cancel()
                } else {
                    AppLogger.log("Quanetro poll. Skip existing fare: $fare")
                    skipExisting.element = true
                }
            }
        }
    }

    class TripSyncTimeoutJob(
        private val timeoutMillis: Long,
        private val scope: CoroutineScope
    ) {
        suspend fun run() {
            delay(timeoutMillis)
            AppLogger.log("Quanetro poll. Fare sync failed. Timeout.")
            // Cancels the scope the collector also runs in, so a timeout also stops the wait for a
            // fare.
            scope.cancel()
        }
    }
}
