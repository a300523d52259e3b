/*
 * Room deletion adapter that removes the DRIVER_NEWS row matching each DriverNews passed to it,
 * keyed only by id, which is converted to its stored string form before binding.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

public final class DriverNewsDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final DriverNewsDaoImpl converters;

    public DriverNewsDeleteAdapter(DriverNewsDaoImpl driverNewsDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.converters = driverNewsDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `DRIVER_NEWS` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object o) {
        DriverNews driverNews = (DriverNews) o;
        String idValue = this.converters.uuidConverter.fromUuid(driverNews.getId());
        // A null converted id binds SQL NULL; since NULL equals nothing in SQL, that delete
        // matches no row.
        if (idValue == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, idValue);
        }
    }
}
