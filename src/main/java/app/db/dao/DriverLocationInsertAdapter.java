/*
 * Turns a DriverLocation into one row of DRIVER_LOCATION for Room's insertion adapter, binding
 * nine parameters in column order. The UUIDs and the date pass through the owning
 * DriverLocationDaoImpl's converters, and the coordinates and motion readings are bound as
 * doubles. The source is turned into text by a static helper on the same DAO.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

public final class DriverLocationInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final DriverLocationDaoImpl database;

    public DriverLocationInsertAdapter(DriverLocationDaoImpl database, androidx.room.RoomDatabase database2) {
        super(database2);
        this.database = database;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE means that a row with a clashing key, such as an existing id, is
        // deleted and replaced by the new row instead of the insert failing.
        return "INSERT OR REPLACE INTO `DRIVER_LOCATION` (`id`,`driverId`,`latitude`,`longitude`,`date`,`accuracy`,`bearing`,`speed`,`source`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object o) {
        // Any object other than a DriverLocation fails this cast with ClassCastException.
        DriverLocation driverLocation = (DriverLocation) o;
        UuidConverter uuidConverter;
        DateConverter dateConverter;
        uuidConverter = this.database.uuidConverter;
        String fromUuid = uuidConverter.fromUuid(driverLocation.getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
        String fromUuid2 = uuidConverter.fromUuid(driverLocation.getDriverId());
        if (fromUuid2 == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, fromUuid2);
        }
        // Latitude and longitude are bound straight from their getters as doubles, with no
        // converter and no null branch.
        sqliteStatement.bindDouble(3, driverLocation.getLatitude());
        sqliteStatement.bindDouble(4, driverLocation.getLongitude());
        dateConverter = this.database.dateConverter;
        Long fromDate = dateConverter.fromDate(driverLocation.getDate());
        if (fromDate == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindLong(5, fromDate.longValue());
        }
        sqliteStatement.bindDouble(6, driverLocation.getAccuracy());
        sqliteStatement.bindDouble(7, driverLocation.getBearing());
        sqliteStatement.bindDouble(8, driverLocation.getSpeed());
        // The source string comes from a static DAO helper that is given the DAO itself, and
        // unlike the id and date slots it has no null branch.
        sqliteStatement.bindString(9, DriverLocationDaoImpl.sourceToString(this.database, driverLocation.getSource()));
    }
}
