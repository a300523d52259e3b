package app.db.dao;

/**
 * Deletes the DRIVER_NEWS rows whose id equals the single bound argument.
 */
public final class DeleteNewsByIdQuery extends k5.x_2 {
    public DeleteNewsByIdQuery(k5.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM DRIVER_NEWS WHERE id = ?";
    }
}
