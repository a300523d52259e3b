/*
 * Room deletion adapter that removes one DRIVER row per entity by binding the driver's id, turned
 * into text by the owning DAO's UUID converter, into the single placeholder of its DELETE
 * statement.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

public final class DriverDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final DriverDaoImpl driverDao;

    public DriverDeleteAdapter(DriverDaoImpl driverDao2, androidx.room.RoomDatabase database) {
        super(database);
        this.driverDao = driverDao2;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `DRIVER` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
        String uuid = this.driverDao.uuidConverter.fromUuid(((Driver) entity).getId());
        // A null converted id is bound as SQL NULL, and `id = NULL` matches no row, so nothing is
        // deleted.
        if (uuid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, uuid);
        }
    }
}
