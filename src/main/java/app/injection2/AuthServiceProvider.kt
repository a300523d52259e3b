/*
 * Lazy factory that returns the AddressApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.AddressApi

class AuthServiceProvider : ()->Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(AddressApi::class)
    }
}
