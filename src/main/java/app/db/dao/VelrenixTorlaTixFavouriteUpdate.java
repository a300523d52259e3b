/*
 * Reusable Room statement that sets favourite on one VELRENIX_HEAT_ZONE row; callers bind the flag
 * at 1 and the id at 2.
 */
package app.db.dao;

public final class VelrenixTorlaTixFavouriteUpdate extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE VELRENIX_HEAT_ZONE SET favourite = ? WHERE id = ?";
    }

    public VelrenixTorlaTixFavouriteUpdate(androidx.room.RoomDatabase db) {
        super(db);
    }
}
