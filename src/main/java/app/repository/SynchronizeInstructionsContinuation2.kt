/*
 * Applies a loaded batch of server instructions. Booking instructions come first, each is
 * processed through a store from the instruction repository, and pending work is flushed at the
 * end. The repository's incomingPending flag ends up false for an empty batch and true otherwise.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewBookingMessage
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.NewControllerMessage
import com.telsaria.taxi.mobile.driver.network.pojo.instruction.LoadInstructionListResponse
import java.util.UUID

private class InstructionComparator : Comparator<Instruction> {
    override fun compare(o1: Instruction, o2: Instruction): Int {
        // The arguments are swapped, so true sorts before false: [false, true, false] becomes
        // [true, false, false]. Because sortedWith is stable, ties keep their loaded order.
        return compareValues(o2.isInBookingInstruction, o1.isInBookingInstruction)
    }
}

suspend fun synchronizeInstructions(
    instructionRepository: InstructionSyncRepository,
    driverId: UUID,
    result: ScreenState.Success<LoadInstructionListResponse>): ScreenState {
    if (result.data.instructions.isEmpty()) {
        instructionRepository.incomingPending.set(false)
        return result
    }
    instructionRepository.createStore(BaseRepository.api, BaseRepository.database).run {
        result.data.instructions.sortedWith(InstructionComparator()).forEach { wrapper ->
            processInstructionData(wrapper.data, driverId)
            if (wrapper.data is NewControllerMessage || wrapper.data is NewBookingMessage) {
                // Controller and booking messages are not handled here
            } else {
                markHandled(wrapper)
            }
        }
        // flushPending runs once, after every instruction in the batch has been processed and
        // marked.
        flushPending()
    }
    result.also { instructionRepository.incomingPending.set(true) }
    return result
}
