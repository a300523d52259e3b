/*
 * Lazy factory: the container constructor (k = 0) yields the ScheduledJobApi service, and the
 * no-argument constructor makes invoke return Unit.
 */
package app.injection2

import app.network.ScheduledJobApi

class ExpiryProvider private constructor(private val k: Int) : () -> Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {
        when (k) {
            0 -> return ServiceContainer.getService(ScheduledJobApi::class)
            else -> return Unit
        }
    }
}
