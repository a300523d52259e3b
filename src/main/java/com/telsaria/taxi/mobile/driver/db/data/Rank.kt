/*
 * Serializable rank with its driver count, an insideRankArea flag, and its service queues.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import java.util.UUID

data class Rank(
    val id: UUID,
    val name: String,
    val driversCount: Int,
    val insideRankArea: Boolean,
    val serviceQueues: List<RankServiceQueue>
) : Serializable
