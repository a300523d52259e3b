/*
 * Binds a Driver to Room's INSERT OR REPLACE statement for the DRIVER table. Each of the eight
 * placeholders is filled in column-list order. The UUID and the structured fields are turned into
 * strings through the owning DriverDaoImpl's converters, so this adapter and that DAO's read
 * queries share one conversion scheme.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.DriverConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Driver;

public final class DriverInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public final DriverDaoImpl dao;

    public DriverInsertionAdapter(DriverDaoImpl dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // A row that collides with an existing one on a unique constraint is replaced rather than
        // aborting the insert.
        return "INSERT OR REPLACE INTO `DRIVER` (`id`,`name`,`executionHistory`,`callsign`,`vehicle`,`settings`,`profile`,`rank`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        Driver driver = (Driver) entity;
        UuidConverter uuidConverter = this.dao.uuidConverter;
        DriverConverter driverConverter = this.dao.driverConverter;
        String fromUuid = uuidConverter.fromUuid(driver.getId());
        // Each nullable converter result binds SQL NULL at its own index, so every placeholder
        // from 1 to 8 is set on each call.
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        // name and callsign have no null branch and are bound as given, so the Driver needs
        // non-null values for both.
        statement.bindString(2, driver.getName());
        String fromDriverExecutionStatusList = driverConverter.fromDriverExecutionStatusList(driver.getExecutionHistory());
        if (fromDriverExecutionStatusList == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromDriverExecutionStatusList);
        }
        statement.bindString(4, driver.getCallsign());
        String fromVehicle = driverConverter.fromVehicle(driver.getVehicle());
        if (fromVehicle == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, fromVehicle);
        }
        String fromDriverSettings = driverConverter.fromDriverSettings(driver.getSettings());
        if (fromDriverSettings == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, fromDriverSettings);
        }
        String fromProfile = driverConverter.fromProfile(driver.getProfile());
        if (fromProfile == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, fromProfile);
        }
        String fromRank = driverConverter.fromRank(driver.getRank());
        if (fromRank == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, fromRank);
        }
    }
}
