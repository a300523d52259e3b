/*
 * Lazy factory that returns the NewsApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.NewsApi

class SwitchContinuation : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(NewsApi::class)
    }
}
