/*
 * Lazy factory: the container constructor returns the StabilityApi service. The no-argument form
 * builds a new HaleRestManager from the LICENSE_SERVER_URL preference, falling back to a built-in
 * default URL.
 */
package app.injection2

import app.network.StabilityApi
import app.core.AppPrefs

class ServerUrlProvider private constructor(private val k: Int) : () -> Any {

    constructor() : this(1)

    constructor(container: ServiceContainer) : this(0)

    override fun invoke(): Any {

        when (k) {
            0 -> return ServiceContainer.getService(StabilityApi::class)
        }
        val licenseServerUrl = AppPrefs.preferences.getString("LICENSE_SERVER_URL", "https://partner-test.hale.de/")
        // The !! throws if the stored preference value is null.
        return HaleRestManager(licenseServerUrl!!)
    }
}
