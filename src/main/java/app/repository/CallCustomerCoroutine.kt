/*
 * Function object that asks the CallApi to call one customer about one booking and returns the
 * RestResponse.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestResponse

import app.network.CallApi
import com.telsaria.taxi.mobile.driver.network.pojo.voip.CallCustomerRequest
import java.util.UUID

class CallCustomerCoroutine(private val bookingId: UUID, private val customerId: UUID) : suspend (CallApi) -> RestResponse<*> {
    override suspend fun invoke(api: CallApi): RestResponse<*> =
        api.callCustomer(CallCustomerRequest(bookingId, customerId))
}
