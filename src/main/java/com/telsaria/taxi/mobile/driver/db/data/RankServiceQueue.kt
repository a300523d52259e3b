package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity

import java.io.Serializable
import java.util.UUID

/**
 * Position is nullable, so an entry may have no place yet.
 */
open class RankServiceQueue(
    override var id: UUID,
    val serviceName: String,
    val position: Int?
) : UuidEntity(), Serializable
