/*
 * Holds a job bid's details: passenger and bag counts, timing, distances, stops, special
 * instructions, accepted payment types, and raw client and driver price strings with their
 * captions. The two price methods wrap those strings into PriceByStatus values tagged with the
 * ALLOCATED status. Each returns null when its matching price string is absent.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.util.Date
import java.util.UUID

data class BidDetails(
        val id: UUID,
        val numberOfPassengers: Int?,
        val numberOfRegularBags: Int?,
        val numberOfLargeBags: Int?,

        val number: String,
        val asap: Boolean,
        val date: Date,
        val serviceName: String?,
        val pickupDistance: Double?,
        val journeyDistance: Double?,
        @PersonalData val accountName: String?,
        val stops: List<Stop>,
        val specialInstructions: List<SpecialInstruction>,

        val clientPrice: String?,
        val clientPrices: List<PriceByPayment>?,
        val clientPriceCaption: String?,
        val driverPrice: String?,
        val driverPriceCaption: String?,
        val paymentTypes: List<PaymentType>,
        val waitAndReturn: Boolean,
        val asDirected: Boolean,
        val asDirectedMinutes: Int?,
        val destinationUnknown: Boolean
) {
    /**
     * Returns null when clientPrice is null; otherwise bundles it with clientPrices and
     * clientPriceCaption under ALLOCATED.
     */
    fun getClientPrice(): PriceByStatus? =
            clientPrice?.let { PriceByStatus(clientPrice,
                    clientPrices,
                    JobStatus.ALLOCATED,
                    clientPriceCaption)
            }

    /**
     * Mirrors getClientPrice but passes null for the per-payment list, because this class holds no
     * per-payment driver prices.
     */
    fun getDriverPrice(): PriceByStatus? =
            driverPrice?.let { PriceByStatus(driverPrice,
                    null,
                    JobStatus.ALLOCATED,
                    driverPriceCaption)
            }
}
