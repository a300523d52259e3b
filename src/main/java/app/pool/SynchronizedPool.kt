/*
 * Runs each acquire and release of SimplePool under one private lock, so calls from different
 * threads never overlap.
 */
package app.pool

/**
 * Synchronized pool of objects.
 */
class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

    private val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
