package app.repository

import app.network.StabilityApi

/**
 * Holds no state. Each call makes one confirmStabilityPush request and returns its result
 * unchanged.
 */
internal class RequestTestPushContinuation : suspend (StabilityApi) -> Any? {

    override suspend fun invoke(api: StabilityApi): Any? =
        api.confirmStabilityPush()
}
