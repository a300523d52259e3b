package com.telsaria.taxi.mobile.driver.db.data

import java.util.UUID

/**
 * Named rank holding one queue entry per service, possibly none.
 */
data class RankFcm(
    val id: UUID,
    val name: String,
    val serviceQueues: List<RankServiceQueue>
)
