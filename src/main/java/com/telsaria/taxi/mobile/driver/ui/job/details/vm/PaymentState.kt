/*
 * Payment panel states: choosing a main payment type from a list, choosing an additional one, a
 * price-only update, or hidden. Every visible state carries the booking, optional estimated and
 * final prices by status, and an optional price.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.vm

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.Price
import com.telsaria.taxi.mobile.driver.db.data.PriceByStatus

sealed class PaymentState {
    class MainPaymentChoice(
        val booking: Booking,
        val availableMainPaymentTypes: List<PaymentType>,
        val mainPaymentType: PaymentType,
        val estimatedPriceByStatus: PriceByStatus?,
        val finalPriceByStatus: PriceByStatus?,
        val price: Price?,
    ) : PaymentState()

    /**
     * Unlike the main choice, the selected additional type may be null, so no type need be chosen
     * yet.
     */
    class AdditionalPaymentChoice(
        val booking: Booking,
        val availableAdditionalPaymentTypes: List<PaymentType>,
        val additionalPaymentType: PaymentType?,
        val estimatedPriceByStatus: PriceByStatus?,
        val finalPriceByStatus: PriceByStatus?,
        val price: Price?,
    ) : PaymentState()

    class PriceUpdate(
        val booking: Booking,
        val estimatedPriceByStatus: PriceByStatus?,
        val finalPriceByStatus: PriceByStatus?,
        val price: Price?,
    ) : PaymentState()

    object Hidden : PaymentState()
}
