/*
 * Links a booking, by its UUID, to a photo file at a local path; TABLE_NAME names its table.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import java.io.Serializable
import java.util.UUID

class BookingPhoto(
    override var id: UUID,
    var bookingId: UUID,
    var localPath: String
) : UuidEntity(), Serializable {
    companion object {
        const val TABLE_NAME = "BOOKING_PHOTO"
    }
}
