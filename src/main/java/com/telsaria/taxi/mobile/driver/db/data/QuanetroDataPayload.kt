/*
 * Nested immutable data classes carrying a job's UUID, actual distance, actual journey time in
 * whole units and its total price as a BigDecimal.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.math.BigDecimal
import java.util.UUID

/**
 * Payload part of quanetro data.
 */
data class QuanetroDataPayload(
    val job: JobPayload
) {
    data class JobPayload(
        val id: UUID,
        val actualDistance: Double,
        val actualJourneyTime: Int,
        val price: PricePayload
    ) {
        data class PricePayload(
            val totalPrice: BigDecimal
        )
    }
}
