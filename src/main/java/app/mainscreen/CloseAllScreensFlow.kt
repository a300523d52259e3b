/*
 * Wraps a shared flow so that collectors receive only its CloseAllScreens values. Each source
 * value goes through a filtering collector.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.db.data.events.CloseAllScreens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Passes on only the CloseAllScreens values of the source
class CloseAllScreensFlow(private val source: SharedFlow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A SharedFlow never completes, so this call does not return normally; cancel the
        // collecting coroutine to stop it.
        source.collect(CloseAllScreensCollector<Any?>(collector))
    }
    class CloseAllScreensCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Values of any other type are dropped without reaching the downstream collector.
            if (value is CloseAllScreens) {
                collector.emit(value)
            }
        }
    }
}
