/*
 * Suspend function value that asks a PaymentApi for the Stripe debit.
 */
package app.repository

import app.network.PaymentApi

class PayDebtStripeConnectFunction : suspend (PaymentApi) -> Any? {

    override suspend operator fun invoke(receiver: PaymentApi): Any? {
        return receiver.getStripeDebit()
    }
}
