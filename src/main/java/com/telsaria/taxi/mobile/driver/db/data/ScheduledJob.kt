/*
 * Holds one scheduled job as a serializable value whose id is a mutable UUID overriding
 * UuidEntity's. Nested classes carry the passenger and payment type entries. Both price properties
 * are rebuilt on every read from the stored formatted strings and captions, and each is tagged
 * with JobStatus.ALLOCATED.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType
import com.telsaria.taxi.mobile.driver.db.data.enums.PassengerType
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTypeKind
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Every property except id is read-only. routeDisplayType defaults to null when omitted.
 */
data class ScheduledJob(
    override var id: UUID,
    val number: String,
    val date: Date,
    val numberOfPassengers: Int?,
    val numberOfRegularBags: Int?,
    val numberOfLargeBags: Int?,
    val type: JobType,
    val accountName: String?,
    val serviceName: String?,
    val formattedPrice: String?,
    val clientFormattedPrice: String?,
    val paymentTypeList: List<PaymentTypeDto>?,
    val vehicle: Vehicle?,
    val stops: List<Stop>,
    val specialInstructions: List<SpecialInstruction>,
    val passengers: List<PassengerDto>?,
    val waitAndReturn: Boolean,
    val routeDisplayType: RouteDisplayType? = null,
    val distanceToPickup: Double?,
    val etaToPickup: Int?,
    val asDirected: Boolean,
    val asDirectedMinutes: Int?,
    val destinationUnknown: Boolean,
    val allowEarlyPrebookAllocation: Boolean,
    val driverPriceCaption: String?,
    val clientPriceCaption: String?
) : UuidEntity(), Serializable {
    /**
     * name is marked PersonalData. position is stored as given, and nothing here orders passengers
     * by it.
     */
    data class PassengerDto(
        val id: UUID,
        @PersonalData
        val name: String,
        val position: Int,
        val type: PassengerType
    ) : Serializable

    /**
     * kind falls back to MAIN when not passed.
     */
    data class PaymentTypeDto(
        val name: String,
        val code: String,
        val kind: PaymentTypeKind = PaymentTypeKind.MAIN,
        val payInCar: Boolean
    ) : Serializable

    /**
     * This is null when clientFormattedPrice is null. Otherwise a new PriceByStatus is built on
     * each access, with null as its second argument.
     */
    val clientPrice: PriceByStatus? get() = clientFormattedPrice?.let {
        PriceByStatus(
            it,
            null,
            JobStatus.ALLOCATED,
            clientPriceCaption
        )
    }

    /**
     * Built the same way as clientPrice, but from formattedPrice and driverPriceCaption, so each
     * price can be null independently.
     */
    val driverPrice: PriceByStatus? get() = formattedPrice?.let {
        PriceByStatus(
            it,
            null,
            JobStatus.ALLOCATED,
            driverPriceCaption
        )
    }

    enum class RouteDisplayType {
        PICKUP_ONLY, REGION, FULL
    }
}
