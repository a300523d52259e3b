/*
 * Applies the DAO's updateAdapter to one Instruction inside a transaction, as a Callable that
 * Room's coroutine executor can run. The transaction commits only when handle returns normally. If
 * handle throws, endTransaction in the finally block rolls the change back and the exception
 * reaches the caller.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InstructionInsertCallable implements Callable {
    public final InstructionDaoImpl dao;
    public final Instruction instruction;

    public InstructionInsertCallable(InstructionDaoImpl instructionDaoImpl, Instruction instruction) {
        this.dao = instructionDaoImpl;
        this.instruction = instruction;
    }

    @Override
    public final Object call() throws Exception {
        InstructionDaoImpl instructionDaoImpl = this.dao;
        RoomDatabase database = instructionDaoImpl.database;
        database.beginTransaction();
        try {
            instructionDaoImpl.updateAdapter.handle(this.instruction);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
