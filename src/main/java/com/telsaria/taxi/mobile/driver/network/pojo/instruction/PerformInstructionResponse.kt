/*
 * Holds the per-instruction results of a perform request, pairing each instruction UUID with one
 * of three result statuses.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.instruction

import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import java.util.UUID

data class PerformInstructionResponse(val result: List<InstructionProcessedResult>) {

    data class InstructionProcessedResult(val id: UUID, val status: ResultStatus) {

        enum class ResultStatus(override val id: String) : IdEnum<String> {
            /**
             * Each id string matches its constant name.
             */
            OK("OK"), RESEND("RESEND"), FAILED("FAILED")
        }
    }
}
