/*
 * Lazy factory that returns the AuthApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.AuthApi

class ApiServiceProvider : () -> Any {
    override fun invoke(): Any {

        return ServiceContainer.getService(AuthApi::class)
    }
}
