/*
 * Lazy factory that returns the RouteApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.RouteApi

class TripServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(RouteApi::class)
    }
}
