/*
 * Lazy factory with two modes chosen by the constructor: the container form (k = 0) returns the
 * DriverStateApi service, and the no-argument form (k = 1) returns the current time in epoch
 * milliseconds.
 */
package app.injection2

import app.network.DriverStateApi
import java.util.Calendar

class ClockProvider private constructor(private val k: Int) : () -> Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {

        when (k) {
            0 -> return ServiceContainer.getService(DriverStateApi::class)
        }

        return Calendar.getInstance().timeInMillis
    }
}
