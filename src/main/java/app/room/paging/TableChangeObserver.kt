/*
 * Forwards each Room invalidation of the watched tables to callback, without passing on which
 * tables changed.
 */
package app.room.paging

import androidx.room.InvalidationTracker
import java.util.concurrent.atomic.AtomicBoolean

class TableChangeObserver(
    tables: Array<String>,
    val callback: () -> Unit
) : InvalidationTracker.Observer(tables) {

    val registered = AtomicBoolean(false)

    override fun onInvalidated(tables: Set<String>) {
        callback()
    }

}
