/*
 * Returns the EmptyTimeApi registered in ServiceContainer, querying it on each invocation.
 */
package app.settings3

import app.injection2.ServiceContainer
import app.network.api.EmptyTimeApi

class SessionStoreProvider : () -> EmptyTimeApi {
    override fun invoke(): EmptyTimeApi {
        return ServiceContainer.getService(EmptyTimeApi::class) as EmptyTimeApi
    }
}
