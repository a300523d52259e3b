package app.db.dao;

/**
 * Deletes every DRIVER_NEWS row. It binds no arguments.
 */
public final class DeleteAllNewsQuery extends k5.x_2 {
    public DeleteAllNewsQuery(k5.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM DRIVER_NEWS";
    }
}
