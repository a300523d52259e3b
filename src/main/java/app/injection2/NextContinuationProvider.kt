package app.injection2

import app.network.SumupApi

/**
 * Resolves SumupApi through ServiceContainer.getService, which caches one instance per class.
 */
class NextContinuationProvider(@Suppress("UNUSED_PARAMETER") container: ServiceContainer) : () -> Any {
    override fun invoke(): Any {
        return ServiceContainer.getService(SumupApi::class)
    }
}
