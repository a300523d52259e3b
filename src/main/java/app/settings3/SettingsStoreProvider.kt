/*
 * Returns the MileageApi registered in ServiceContainer, querying it on each invocation.
 */
package app.settings3

import app.injection2.ServiceContainer
import app.network.api.MileageApi

class SettingsStoreProvider : () -> MileageApi {
    override fun invoke(): MileageApi {
        return ServiceContainer.getService(MileageApi::class) as MileageApi
    }
}
