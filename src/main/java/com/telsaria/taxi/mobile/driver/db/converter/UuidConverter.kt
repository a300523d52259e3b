package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import java.util.UUID

/**
 * Stores a UUID as its canonical text, the form every id column of the database holds.
 */
class UuidConverter {

    @TypeConverter
    fun fromUuid(uuid: UUID?) = uuid?.toString()

    @TypeConverter
    fun toUuid(value: String?) = value?.let { UUID.fromString(it) }
}
