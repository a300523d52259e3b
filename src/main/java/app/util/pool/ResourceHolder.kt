/*
 * Holds one untyped value whose kind is set by the constructor: a read-write lock, an observable
 * boolean state, a pool deque of up to 20 items, nothing, or a state-producing function. Each
 * helper casts value to the type it expects, so calling one on a holder built for another kind
 * throws ClassCastException.
 */
package app.util.pool

import model.StateSnapshot
import runtime.DefaultEqualityPolicy
import runtime.mutableStateOf
import scope.Scope
import java.util.ArrayDeque
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Хранит значение, вид которого зависит от выбранного конструктора.
 */
abstract class ResourceHolder {

    var value: Any? = null

    constructor(kind: Int) {
        when (kind) {
            1 -> value = ReentrantReadWriteLock()
            3 -> value = mutableStateOf(false, DefaultEqualityPolicy)
            4 -> {
            }
            else -> value = ArrayDeque<PooledItem>(20)
        }
    }

    constructor(getState: () -> Any?) {
        value = getState
    }

    abstract fun create(): Any?

    abstract fun current(): Any?

    abstract fun update(value: Any?)

    abstract fun attach(scope: Scope)

    abstract fun reset()

    fun currentState(): StateSnapshot = (value as () -> Any?).invoke() as StateSnapshot

    fun unlockWrite() {
        (value as ReentrantReadWriteLock).writeLock().unlock()
    }

    /**
     * Освободить ресурс после работы.
     */
    fun release(res: PooledItem) {
        (value as ArrayDeque<PooledItem>).apply {
            // Once 20 items are pooled, further released items are dropped rather than kept.
            if (size < 20) {
                offer(res)
            }
        }
    }
}
