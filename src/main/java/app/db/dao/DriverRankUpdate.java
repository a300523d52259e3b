package app.db.dao;

public final class DriverRankUpdate extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Binds in order: parameter 1 is the new rank, parameter 2 is the driver id.
        return "UPDATE DRIVER SET rank = ? WHERE id = ?";
    }

    public DriverRankUpdate(androidx.room.RoomDatabase database) {
        super(database);
    }
}
