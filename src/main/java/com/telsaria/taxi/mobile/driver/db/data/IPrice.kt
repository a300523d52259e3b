package com.telsaria.taxi.mobile.driver.db.data

/**
 * What every price shown to the driver has: the payment types and the extras it is made of.
 */
interface IPrice {
    val paymentTypes: List<PaymentType>
    val extras: List<PriceExtra>
}
