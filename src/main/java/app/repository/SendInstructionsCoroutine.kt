package app.repository

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction

/**
 * Takes the instructions the server accepted out of the local queue, so the next sync does not
 * send them again.
 */
class SendInstructionsCoroutine(private val repository: InstructionSyncRepository) {
    suspend operator fun invoke(instructions: List<Instruction>) {
        AppContainer.database.instructionDao().deleteAll(instructions)
    }
}
