package app.util

/**
 * A lazy value without locking, for values first read on one thread.
 */
fun <T> lazyUnsynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> unsynchronizedLazy(initializer: () -> T): Lazy<T> = lazyUnsynchronized(initializer)
