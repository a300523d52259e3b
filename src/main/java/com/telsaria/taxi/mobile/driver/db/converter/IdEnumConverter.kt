/*
 * Stores enums that implement IdEnum by their id instead of their name. It reads DriverStatus,
 * JobStatus and JobType back by passing that id and the target class to IdEnum.getById. Integer
 * ids and String ids each have their own writer, and null stays null.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobType

class IdEnumConverter {
    @TypeConverter
    fun fromIdEnum(idEnum: IdEnum<Int>?) = idEnum?.let { it.id }

    @TypeConverter
    fun toDriverStatus(id: String?) = id?.let { IdEnum.getById(DriverStatus::class.java, it) }

    @TypeConverter
    fun toJobStatus(id: String?) = id?.let { IdEnum.getById(JobStatus::class.java, it) }

    @TypeConverter
    fun toJobType(id: String?) = id?.let { IdEnum.getById(JobType::class.java, it) }

    @TypeConverter
    fun fromStringIdEnum(idEnum: IdEnum<String>?) = idEnum?.let { it.id }
}
