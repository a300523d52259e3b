package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

/**
 * The price the server reports when a job is finished, shown in the final price dialog.
 */
class FinalPrice(
    val clientPrice: String,
    val clientPrices: List<PriceByPayment>?,
    val paymentTypes: List<PaymentType>
) : Serializable {

    /** A split payment has one client price for each of at least two payment types. */
    val isSplitPayment: Boolean
        get() = (clientPrices?.size ?: 0) > 1
}
