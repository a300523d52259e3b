/*
 * Fetches instructions through the given InstructionsApi, returning its reply unchanged.
 */
package app.repository

import app.network.InstructionsApi

class InstructionConflictLoader {
    suspend fun load(service: InstructionsApi) = service.getInstructions()
}
