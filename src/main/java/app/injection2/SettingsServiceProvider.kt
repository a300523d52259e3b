/*
 * Lazy factory that returns the SystemTimeApi service from ServiceContainer.getService.
 */
package app.injection2

import app.network.SystemTimeApi

class SettingsServiceProvider : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(SystemTimeApi::class)
    }
}
