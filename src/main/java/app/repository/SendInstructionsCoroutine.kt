package app.repository

class SendInstructionsCoroutine(private val repository: InstructionRepository) {
    suspend operator fun invoke(instructions: List<InstructionEntity>) {
        AppContainer.database.instructionDao().saveInstructions(instructions)
    }
}
