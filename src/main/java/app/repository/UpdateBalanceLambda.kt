/*
 * Stateless callable that fetches the driver balance through PaymentApi.getBalance and returns the
 * RestResponse unchanged.
 */
package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.payments.DriverBalanceResponse

internal class UpdateBalanceLambda {

    suspend operator fun invoke(it: PaymentApi): RestResponse<DriverBalanceResponse> {
        return it.getBalance()
    }

}
