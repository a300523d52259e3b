/*
 * Deletes a VelrenixTorlaTix row from VELRENIX_HEAT_ZONE by its id, which the DAO's uuidConverter
 * turns into text.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;

public final class VelrenixTorlaTixDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final VelrenixTorlaTixDaoImpl database;

    public VelrenixTorlaTixDeleteAdapter(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.database = velrenixTorlaTixDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `VELRENIX_HEAT_ZONE` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        // Only the id is bound, so the object's other fields do not affect which row is removed. A
        // null conversion binds NULL, and id = NULL matches no row.
        String fromUuid = this.database.uuidConverter.fromUuid(((VelrenixTorlaTix) obj).getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
    }
}
