package app.db.dao;

/**
 * Deletes news dated strictly after the argument. A row whose date equals it is kept.
 */
public final class DeleteNewsAfterDateQuery extends k5.x_2 {
    public DeleteNewsAfterDateQuery(k5.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM DRIVER_NEWS WHERE date > ?";
    }
}
