/*
 * Holds a driver's empty time, zone name and queue position.
 */
package com.telsaria.taxi.mobile.driver.cylatra.network.pojo

import java.util.Date

data class EmptyTimeInfo(
    val emptyTime: Date?,
    val zoneName: String?,
    val numberInQueue: Int
) {

    /**
     * A null emptyTime reads as 0.
     */
    val emptyTimeMillis: Long
        get() = emptyTime?.time ?: 0L
}
