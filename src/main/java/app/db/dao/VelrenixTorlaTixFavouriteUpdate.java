package app.db.dao;

public final class VelrenixTorlaTixFavouriteUpdate extends k5.x_2 {
    @Override
    public final String b() {
        // Placeholder 1 is the favourite value and placeholder 2 is the zone id.
        return "UPDATE VELRENIX_HEAT_ZONE SET favourite = ? WHERE id = ?";
    }

    public VelrenixTorlaTixFavouriteUpdate(k5.n_2 db) {
        super(db);
    }
}
