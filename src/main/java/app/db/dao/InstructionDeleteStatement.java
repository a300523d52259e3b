/*
 * Shared compiled statement that removes the INSTRUCTION row whose id equals its single parameter.
 */
package app.db.dao;

public final class InstructionDeleteStatement extends androidx.room.SharedSQLiteStatement {
    public InstructionDeleteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM INSTRUCTION WHERE id = ?";
    }
}
