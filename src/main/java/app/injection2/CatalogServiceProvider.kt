/*
 * Lazy factory that returns the CallApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.CallApi

class CatalogServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(CallApi::class)
    }
}
