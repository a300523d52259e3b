/*
 * Process-wide event streams, each replaying its latest event to new collectors and exposed
 * read-only: one makes emitters suspend when its buffer is full, the other drops the oldest event
 * instead.
 */
package uh

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventFlows {
    @JvmField val mutableEvents: MutableSharedFlow<Any> = MutableSharedFlow(1, 0, BufferOverflow.SUSPEND)

    @JvmField val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    @JvmField val mutableLatestEvents: MutableSharedFlow<Any> =
        MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @JvmField val latestEvents: SharedFlow<Any> = mutableLatestEvents.asSharedFlow()
}
