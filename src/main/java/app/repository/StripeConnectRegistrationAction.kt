package app.repository

import app.network.StripeConnectApi

/**
 * Holds no state; it returns whatever the registration call returns.
 */
class StripeConnectRegistrationAction {
    /**
     * Registers the driver with Stripe Connect
     * @param api Stripe Connect API instance
     */
    suspend operator fun invoke(api: StripeConnectApi) =
        api.registerStripeAccount()
}
