/*
 * Records a stability problem as a UUID entity with its type, time and optional details. The
 * companion names its table and builds new issues with a generated id and the time from
 * TimeSync.now(), so callers need not supply either.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import java.util.Date
import java.util.UUID
import app.core.TimeSync

class StabilityIssue(
        id: UUID,
        val type: Type,
        val date: Date,
        val details: String?
) : UuidEntity() {

    companion object {
        const val TABLE_NAME = "STABILITY_ISSUE"

        /**
         * Details default to null when the caller has nothing to add.
         */
        fun createStabilityIssue(type: Type, details: String? = null) = StabilityIssue(UuidEntity.generateId(), type, TimeSync.now(), details)
    }

    override var id: UUID = id

    /**
     * Each type's id equals its constant name, so the stored string matches the enum name.
     */
    enum class Type(override val id: String) : IdEnum<String> {
        NETWORK_PROBLEM("NETWORK_PROBLEM"), //when internet is present, but any request to server fail
        SERVER_ERROR("SERVER_ERROR"),
        GPS_OFF("GPS_OFF"),
        GPS_UNAVAILABLE("GPS_UNAVAILABLE"),
        MOCK_LOCATION("MOCK_LOCATION"), //fake GPS
        CLEAR_DATA_ACTION("CLEAR_DATA_ACTION"), //application data has been cleared
        PUSH_NOT_RECEIVED("PUSH_NOT_RECEIVED"),
        DEVICE_REBOOTED("DEVICE_REBOOTED"),
        NETWORK_OFF("NETWORK_OFF"), //when there is no active connection
        QUANETRO_OFF("QUANETRO_OFF"),
        QUANETRO_CONNECTION_LOST("QUANETRO_CONNECTION_LOST"),
        QUANETRO_LICENSE_EXPIRE_SOON("QUANETRO_LICENSE_EXPIRE_SOON"),
        QUANETRO_LICENSE_EXPIRED("QUANETRO_LICENSE_EXPIRED")
    }
}
