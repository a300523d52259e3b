package app.common

import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow and hands each value on together with the one before it (null for the
 * first value).
 */
suspend fun <T> collectFlow(upstream: Flow<T>, action: suspend (old: T?, new: T) -> Unit) {
    var previous: T? = null
    upstream.collect { value ->
        val old = previous
        previous = value
        action(old, value)
    }
}

@JvmName("collectFlowExtension")
suspend fun <T> Flow<T>.collectFlow(action: suspend (old: T?, new: T) -> Unit) = collectFlow(this, action)
