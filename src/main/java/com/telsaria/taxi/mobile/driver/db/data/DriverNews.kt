package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.HasDate
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * A news item sent to the driver; one row of DRIVER_NEWS. Mandatory items (readRequired) must be
 * read before the driver goes on.
 */
class DriverNews(
    override var id: UUID,
    override val date: Date,
    val title: String,
    val body: String,
    val readRequired: Boolean,
    val wasRead: Boolean
) : UuidEntity(), HasDate, Serializable {
    companion object {
        const val TABLE_NAME = "DRIVER_NEWS"
    }
}
