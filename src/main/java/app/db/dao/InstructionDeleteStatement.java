package app.db.dao;

/**
 * Its only parameter is the instruction id.
 */
public final class InstructionDeleteStatement extends k5.x_2 {
    public InstructionDeleteStatement(k5.n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM INSTRUCTION WHERE id = ?";
    }
}
