/*
 * Inserts one Instruction through InstructionDaoImpl's insertion adapter inside a transaction and
 * returns Kotlin's Unit.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InstructionInsertCall implements Callable {
    public final InstructionDaoImpl dao;
    public final Instruction instruction;

    public InstructionInsertCall(InstructionDaoImpl dao, Instruction instruction) {
        this.dao = dao;
        this.instruction = instruction;
    }

    @Override
    public final Object call() throws Exception {
        InstructionDaoImpl dao = this.dao;
        androidx.room.RoomDatabase database = dao.database;
        // The transaction makes the insert commit only if setTransactionSuccessful is reached; an
        // exception from insert is rolled back in endTransaction.
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(this.instruction);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
