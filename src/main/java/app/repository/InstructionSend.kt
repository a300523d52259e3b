package app.repository

import java.util.UUID

/**
 * Delegates to a booking sync for the given id, with no separate instruction request.
 */
suspend fun InstructionRepository.sendInstruction(id: UUID): Any? {
    return syncDriverBooking(id)
}
