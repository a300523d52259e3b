/*
 * A factory that returns a new coroutine Mutex on every invocation.
 */
package app.core2

import kotlinx.coroutines.sync.Mutex

class MutexProvider : () -> Mutex {

    override fun invoke(): Mutex {
        return Mutex()
    }
}
