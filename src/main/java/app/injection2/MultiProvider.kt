/*
 * Lazy factory: k = 0 (the container constructor) returns StripeConnectApi, and k = 1 returns a
 * Regex. Other values call PriceModule.getInstance() and then return a new Price2.
 */
package app.injection2

import app.network.StripeConnectApi
import app.di.PriceModule
import app.resources.Price2

class MultiProvider(private val k: Int) : () -> Any {

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {


        when (k) {
            0 -> return ServiceContainer.getService(StripeConnectApi::class)
            1 -> return Regex("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")
        }


        PriceModule.getInstance()
        return Price2()
    }
}
