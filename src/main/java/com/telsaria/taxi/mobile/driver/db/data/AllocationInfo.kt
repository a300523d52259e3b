/*
 * Serializable pair of ETA and pickup distance, both defaulting to zero.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

data class AllocationInfo(
        val eta: Int = 0,
        val pickupDistance: Double = 0.0
) : Serializable
