/*
 * A Callable that InstructionDaoImpl hands to Room to run; it reads the owner's database and
 * deleteAdapter when call runs, so both must be set by then.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

import java.util.concurrent.Callable;

/**
 * Deletes one Instruction inside a database transaction and returns Unit.
 */
public final class InstructionInsertTask implements Callable {
    public final InstructionDaoImpl owner;
    public final Instruction instruction;

    public InstructionInsertTask(InstructionDaoImpl instructionDaoImpl, Instruction instruction) {
        this.owner = instructionDaoImpl;
        this.instruction = instruction;
    }

    @Override
    public final Object call() {
        InstructionDaoImpl instructionDaoImpl = this.owner;
        androidx.room.RoomDatabase database = instructionDaoImpl.database;
        database.beginTransaction();
        try {
            instructionDaoImpl.deleteAdapter.handle(this.instruction);
            // setTransactionSuccessful is reached only if handle returns normally; if handle
            // throws, endTransaction in the finally rolls the change back.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
