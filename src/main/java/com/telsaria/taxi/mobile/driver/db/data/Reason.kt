package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum

import java.util.UUID

class Reason(
    override var id: UUID,

    val name: String,

    var text: String,

    var type: Type
) : UuidEntity() {

    companion object {
        const val TABLE_NAME = "REASON"

        private const val REASON_NAME_CUSTOM = "CUSTOM"

        /**
         * Custom reasons get a new random id and empty text each call, so they are recognised only
         * by name.
         */
        fun customReason(type: Type): Reason = Reason(UUID.randomUUID(), REASON_NAME_CUSTOM, "", type)

        val Reason.custom: Boolean
            get() = name == REASON_NAME_CUSTOM
    }

    enum class Type(override val id: String) : IdEnum<String> {
        DECLINE("DECLINE"),
        CANCEL("CANCEL")
    }
}
