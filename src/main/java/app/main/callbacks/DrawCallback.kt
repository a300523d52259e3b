/*
 * Runnable that sends a single Unit, then closes the producer so the flow completes.
 */
package app.main.callbacks

import kotlinx.coroutines.channels.ProducerScope

class DrawCallback(
    private val producerScope: ProducerScope<Unit>
) : Runnable {
    override fun run() {
        producerScope.trySend(Unit)
        producerScope.close()
    }
}
