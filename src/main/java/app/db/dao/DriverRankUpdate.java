package app.db.dao;

public final class DriverRankUpdate extends k5.x_2 {
    @Override
    public final String b() {
        // Binds in order: parameter 1 is the new rank, parameter 2 is the driver id.
        return "UPDATE DRIVER SET rank = ? WHERE id = ?";
    }

    public DriverRankUpdate(k5.n_2 database) {
        super(database);
    }
}
