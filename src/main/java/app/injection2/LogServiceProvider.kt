/*
 * Lazy factory: the container constructor returns the HistoryApi service, and the no-argument form
 * calls PriceModule.getInstance() and then returns a new empty Price2.
 */
package app.injection2

import app.network.HistoryApi
import app.di.PriceModule
import app.resources.Price2

class LogServiceProvider private constructor(private val k: Int) : () -> Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {
        when (k) {
            0 -> return ServiceContainer.getService(HistoryApi::class)
        }

        PriceModule.getInstance()
        return Price2()
    }
}
