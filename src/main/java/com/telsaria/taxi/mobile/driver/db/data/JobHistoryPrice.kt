/*
 * Carries the client and driver prices of a past job, with their captions, payment types and
 * extras. It can turn either price into a PriceByStatus on demand.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.io.Serializable

data class JobHistoryPrice(

    val clientPrice: String?,

    val clientPrices: List<PriceByPayment>,

    val clientPriceCaption: String?,

    val driverPrice: String?,

    val driverPriceCaption: String?,

    override val paymentTypes: List<PaymentType>,

    override val extras: List<PriceExtra>

) : IPrice, Serializable {

    /**
     * Returns null when clientPrice is null. Otherwise each read builds a new PriceByStatus,
     * always tagged ALLOCATED.
     */
    val clientPriceByStatus: PriceByStatus?
        get() {
            return clientPrice?.let {
                PriceByStatus(clientPrice, clientPrices, JobStatus.ALLOCATED, clientPriceCaption)
            }
        }

    /**
     * Works like the client form, but passes null in place of the per-payment list.
     */
    val driverPriceByStatus: PriceByStatus?
        get() {
            return driverPrice?.let {
                PriceByStatus(driverPrice, null, JobStatus.ALLOCATED, driverPriceCaption)
            }
        }
}
