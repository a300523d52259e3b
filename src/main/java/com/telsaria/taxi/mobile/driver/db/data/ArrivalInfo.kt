/*
 * Serializable flight arrival details; only pickupDelay has a default (zero), so every other field
 * must be supplied.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import java.util.Date

data class ArrivalInfo(
        val number: String,
        val name: String,
        /** flight ETA */
        val eta: Date,
        val pickupDelay: Int = 0,
        val from: String,
        val airline: String
) : Serializable
