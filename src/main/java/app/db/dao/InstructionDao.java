/*
 * Adds to the generic EntityDao for instructions a delete and a fetch, each keyed by one UUID and
 * run as a suspend call.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

import java.util.List;
import java.util.UUID;

public interface InstructionDao extends EntityDao<Instruction> {
    Object deleteInstructions(UUID uuid, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object getInstructions(UUID uuid, kotlin.coroutines.Continuation<? super List<Instruction>> continuation);
}
