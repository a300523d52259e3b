/*
 * Deletes DRIVER_LOCATION rows by primary key for Room's deletion adapter. Each entity's id is
 * turned into a string by the DAO's UuidConverter and bound as the single parameter.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

public final class DriverLocationDeleter extends EntityDeletionOrUpdateAdapter<DriverLocation> {
    public final DriverLocationDaoImpl dao;

    public DriverLocationDeleter(DriverLocationDaoImpl driverLocationDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = driverLocationDaoImpl;
    }

    @Override 
    public final String createQuery() {
        return "DELETE FROM `DRIVER_LOCATION` WHERE `id` = ?";
    }

    @Override 
    public final void bind(SupportSQLiteStatement sqliteStatement, DriverLocation driverLocation) {
        DriverLocation location = driverLocation;
        // The id must be converted with the same converter used on insert, otherwise the string
        // will not match the stored id and no row is deleted; a null result binds SQL NULL, which
        // matches no row.
        String fromUuid = this.dao.uuidConverter.fromUuid(location.getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
    }
}
