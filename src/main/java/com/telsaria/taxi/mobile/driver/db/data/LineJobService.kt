/*
 * Describes a service with a UUID, name, image type and passenger and bag counts.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity

import java.io.Serializable
import java.util.UUID

/**
 * The three counts are nullable, so any of them may be unknown.
 */
class LineJobService(
    override var id: UUID,
    override val name: String,
    override val imageType: String,
    val numberOfPassengers: Int?,
    val numberOfRegularBags: Int?,
    val numberOfLargeBags: Int?
) : UuidEntity(), IService, Serializable
