/*
 * Room update adapter that rewrites a whole DRIVER row from a Driver entity under UPDATE OR ABORT.
 * bind fills nine placeholders in order: the id, the plain name and callsign, five nested values
 * that the DAO's driver converter turns into text, and the id again for the WHERE clause. Any
 * converted value that comes back null is bound as SQL NULL instead of a string.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.DriverConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Driver;

public final class DriverUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final DriverDaoImpl driverDao;

    public DriverUpdateAdapter(DriverDaoImpl driverDao2, androidx.room.RoomDatabase database) {
        super(database);
        this.driverDao = driverDao2;
    }

    @Override
    public final String createQuery() {
        // Placeholder 1 sets id and placeholder 9 selects the row, and both get the same converted
        // id, so the key of the updated row stays as it was.
        return "UPDATE OR ABORT `DRIVER` SET `id` = ?,`name` = ?,`executionHistory` = ?,`callsign` = ?,`vehicle` = ?,`settings` = ?,`profile` = ?,`rank` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
        String str;
        Driver driver = (Driver) entity;
        UuidConverter uuidConverter = this.driverDao.uuidConverter;
        DriverConverter driverConverter = this.driverDao.driverConverter;
        String fromUuid;
        fromUuid = uuidConverter.fromUuid(driver.getId());
        if (fromUuid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, fromUuid);
        }
        // Name and callsign go straight to bindString with no null branch, unlike the converted
        // columns around them.
        stmt.bindString(2, driver.getName());

        // The execution history list, vehicle, settings, profile and rank are each turned into
        // text by driverConverter before binding, for columns 3 and 5 to 8.
        String str2 = driverConverter.fromDriverExecutionStatusList(driver.getExecutionHistory());
        if (str2 == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, str2);
        }

        stmt.bindString(4, driver.getCallsign());

        str = driverConverter.fromVehicle(driver.getVehicle());
        if (str == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, str);
        }

        str = driverConverter.fromDriverSettings(driver.getSettings());
        if (str == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, str);
        }

        str = driverConverter.fromProfile(driver.getProfile());
        if (str == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, str);
        }

        str = driverConverter.fromRank(driver.getRank());
        if (str == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, str);
        }

        // The id is converted a second time for the WHERE placeholder; the early return only skips
        // the final bindString.
        String fromUuid2;
        fromUuid2 = uuidConverter.fromUuid(driver.getId());
        if (fromUuid2 == null) {
            stmt.bindNull(9);
            return;
        }
        stmt.bindString(9, fromUuid2);
    }
}
