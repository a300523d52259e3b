/*
 * A fixed-capacity LIFO pool: release pushes onto the array and acquire pops the instance released
 * most recently. It does no locking itself.
 */
package app.pool

/**
 * Simple (non-synchronized) pool of objects.
 */
open class SimplePool<T : Any> (maxPoolSize: Int) : Pool<T> {

    private val items: Array<Any?>
    /**
     * Slots 0 until size hold pooled instances, and every slot at or above size is null.
     */
    private var size: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxPoolSize)
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex]
            // Clearing the slot means the pool keeps no reference to an instance it has handed
            // out.
            items[lastPooledIndex] = null
            size--
            @Suppress("UNCHECKED_CAST")
            return instance as T
        }

        return null
    }

    override fun release(instance: T): Boolean {
        // This compares by identity, so an equal but distinct object is still accepted.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // When all maxPoolSize slots are full, the instance is not stored.
        return false
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
