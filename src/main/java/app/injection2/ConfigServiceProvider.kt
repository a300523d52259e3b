/*
 * Lazy factory that returns the RankApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.RankApi

class ConfigServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(RankApi::class)
    }
}
