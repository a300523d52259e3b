/*
 * Holds a distance, journey time and price, stamped with TimeSync.now() at creation unless a
 * lastUpdateDate is given. Factory functions build a zeroed placeholder, fixed sample values, or
 * values read from an AllocationInfo.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import java.util.Date

import app.core.TimeSync

data class QuanetroData(
    val distance: Double? = null,
    val journeyTime: Int? = null,
    val price: String? = null,
    val lastUpdateDate: Date = TimeSync.now()
) : Serializable {

    companion object {
        private const val MOCK_DISTANCE = 8.2
        private const val MOCK_TIME = 34
        private const val MOCK_PRICE = "100$"

        fun zeros() = QuanetroData(
            distance = 0.0,
            journeyTime = 0,
            price = "-"
        )

        fun mock() = QuanetroData(
            distance = MOCK_DISTANCE,
            journeyTime = MOCK_TIME,
            price = MOCK_PRICE
        )

        /**
         * When allocationInfo is null, distance and journeyTime stay null, and price is passed
         * through unchanged.
         */
        fun from(allocationInfo: AllocationInfo?, price: String?) = QuanetroData(
            distance = allocationInfo?.pickupDistance,
            journeyTime = allocationInfo?.eta,
            price = price
        )
    }
}
