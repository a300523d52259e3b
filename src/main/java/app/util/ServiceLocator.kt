package app.util

import app.util2.q4_2
import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.sa_2

open class ServiceLocator : q4_2 {
    companion object {
        fun <T> lazyWithMode(
            mode: LazyThreadSafetyMode,
            initializer: () -> T
        ): Lazy<T> {
            // Each mode maps to the same-named standard lazy mode. NONE does no locking, so that
            // value must be read from one thread.
            return when (mode) {
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            }
        }

        /**
         * The default lazy uses SYNCHRONIZED mode.
         */
        fun <T> lazySynchronized(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }
    }

    override fun a(): Any? {
        return (sa_2.e.get() as ra_2).s0()
    }
}
