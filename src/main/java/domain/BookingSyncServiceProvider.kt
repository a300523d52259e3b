package domain

import app.repository.BookingSyncService
import app.repository.ProviderHolder

/**
 * The shared booking sync service, the one [ProviderHolder] keeps.
 */
object BookingSyncServiceProvider {
    @JvmStatic
    fun getProvider(): BookingSyncService = ProviderHolder.getProvider()

    fun bookingSyncService(): BookingSyncService = getProvider()
}
