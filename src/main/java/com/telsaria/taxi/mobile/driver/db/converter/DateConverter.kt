/*
 * Stores a Date as its epoch-millisecond Long and rebuilds it from that value; null stays null.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromDate(date: Date?) = date?.let { it.time }

    @TypeConverter
    fun toDate(time: Long?) = time?.let { Date(it) }
}
