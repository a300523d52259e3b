package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

import java.util.concurrent.Callable;

/**
 * Inserts one Instruction inside a database transaction and returns wv.g0_2.a.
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
        k5.n_2 database = instructionDaoImpl.database;
        database.c();
        try {
            instructionDaoImpl.insertAdapter.e(this.instruction);
            // Reached only when the insert completed without throwing; the finally runs either
            // way.
            database.o();
            return wv.g0_2.a;
        } finally {
            database.l();
        }
    }
}
