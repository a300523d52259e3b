/*
 * Holds optional text and logo for a meeting board with a default generated UUID.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity

import com.google.gson.annotations.Expose as BookingContinuation

import java.io.Serializable
import java.util.UUID

open class MeetingBoard(
    @BookingContinuation override var id: UUID = UuidEntity.generateId(),
    var text: String? = null,
    var logo: String? = null
) : UuidEntity(), Serializable {
    /**
     * Derived from id, so it changes if id is reassigned.
     */
    fun getLogoFileName(): String = id.toString()
}
