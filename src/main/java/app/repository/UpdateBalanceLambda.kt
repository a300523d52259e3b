package app.repository

import app.network.PaymentApi

/**
 * Holds no state, so each call fetches the balance from the given API.
 */
internal class UpdateBalanceLambda {

    suspend operator fun invoke(it: PaymentApi): Response<BalanceResponse> {
        return it.getBalance()
    }

}
