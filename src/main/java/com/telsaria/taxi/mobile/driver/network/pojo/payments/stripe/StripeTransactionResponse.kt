package com.telsaria.taxi.mobile.driver.network.pojo.payments.stripe

/**
 * Status of a transaction in Stripe system.
 */
data class StripeTransactionResponse(
    val status: StripeTransactionStatus
) {

    /**
     * Every constant except OK names a failure, and ERROR covers any other case.
     */
    enum class StripeTransactionStatus {
        /**
         * Transaction is OK.
         */
        OK,

        NOT_FOUND,

        DENIED,

        INSUFFICIENT_FUNDS,

        /**
         * Other error.
         */
        ERROR
    }
}
