/*
 * Lazy factory that returns the ChatApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.ChatApi

class MapServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(ChatApi::class)
    }
}
