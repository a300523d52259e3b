/*
 * Binds a Reason's id, turned into a string by the DAO's UUID converter, as the one parameter of
 * Room's delete on the REASON table.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Reason;

public final class ReasonDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final ReasonDaoImpl dao;

    public ReasonDeleteAdapter(ReasonDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `REASON` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        Reason entity = (Reason) o;
        String idValue = dao.uuidConverter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.bindNull(1);
            // After NULL is bound the delete matches no row, since `id` = NULL is never true.
            return;
        }
        statement.bindString(1, idValue);
    }
}
