/*
 * A suspend function object that, given a StabilityApi, asks it to confirm the stability push.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.StabilityApi

internal class RequestTestPushContinuation : suspend (StabilityApi) -> RestResponse<*> {

    override suspend fun invoke(api: StabilityApi): RestResponse<*> =
        api.confirmStabilityPush()
}
