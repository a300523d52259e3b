package app.db.dao;

public final class PrebookTorlaTixDeleteQuery extends k5.x_2 {
    public PrebookTorlaTixDeleteQuery(k5.n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // With no WHERE clause and no parameters, every row of VELRENIX_HEAT_ZONE is removed.
        return "DELETE FROM VELRENIX_HEAT_ZONE";
    }
}
