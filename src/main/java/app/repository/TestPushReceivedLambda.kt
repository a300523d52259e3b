/*
 * Stateless callable that calls StabilityApi.confirmStabilityPush and returns its result.
 */
package app.repository

import app.network.StabilityApi

internal class TestPushReceivedLambda {
    suspend operator fun invoke(api: StabilityApi) = api.confirmStabilityPush()
}
