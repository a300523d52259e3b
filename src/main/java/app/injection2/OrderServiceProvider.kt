/*
 * Lazy factory that returns the LineJobApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.LineJobApi

class OrderServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(LineJobApi::class)
    }
}
