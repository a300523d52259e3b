/*
 * Instruction payload that carries a list of remote commands, each with a UUID id, an optional
 * CommandType and optional details text.
 */
package com.telsaria.taxi.mobile.driver.db.data.instruction.server

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.util.UUID

data class NewRemoteCommand(
        val commands: List<RemoteCommand>
) : InstructionData {

    companion object {
        /**
         * Date pattern with a two-digit year and 24-hour hours, without milliseconds or time zone.
         */
        const val GET_LOGS_DATE_FORMAT = "yy/MM/dd HH:mm:ss"

        const val RESULT_OK = "Ok."
    }

    /**
     * type is nullable, so code that reads a command must handle a missing type.
     */
    data class RemoteCommand(
            override var id: UUID,
            val type: CommandType?,
            val details: String?
    ) : UuidEntity()

    /**
     * Each constant's id is the same text as its name, so matching by id or by name gives the same
     * constant.
     */
    enum class CommandType(override val id: String) : IdEnum<String> {

        CLEAR_DATA("CLEAR_DATA"),

        GET_LOGS("GET_LOGS"),

        SELECT_TABLE("SELECT_TABLE"),

        EXECUTE_SQL("EXECUTE_SQL"),

        SET_PROPERTY("SET_PROPERTY"),

        GET_POSITION("GET_POSITION"),

        CHANGE_URL("CHANGE_URL")
    }
}
