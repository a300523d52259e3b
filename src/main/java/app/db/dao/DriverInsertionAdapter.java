package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.DriverConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Driver;

/**
 * Writes one Driver as one DRIVER row. With INSERT OR REPLACE, a row that conflicts on a unique
 * key is replaced instead of raising an error.
 */
public final class DriverInsertionAdapter extends k5.h_2 {
    public final DriverDaoImpl dao;

    public DriverInsertionAdapter(DriverDaoImpl dao, k5.n_2 database) {
        super(database, 1);
        this.dao = dao;
    }

    @Override
    public final String b() {
        // The column order here fixes the parameter indexes 1 to 8 bound in d().
        return "INSERT OR REPLACE INTO `DRIVER` (`id`,`name`,`executionHistory`,`callsign`,`vehicle`,`settings`,`profile`,`rank`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(r5.f_2 statement, Object entity) {
        Driver driver = (Driver) entity;
        UuidConverter uuidConverter = this.dao.uuidConverter;
        DriverConverter driverConverter = this.dao.driverConverter;
        String fromUuid = uuidConverter.fromUuid(driver.getId());
        if (fromUuid == null) {
            statement.P(1);
        } else {
            statement.j(1, fromUuid);
        }
        // name and callsign go to j without a null branch, unlike the six converted columns.
        statement.j(2, driver.getName());
        String fromDriverExecutionStatusList = driverConverter.fromDriverExecutionStatusList(driver.getExecutionHistory());
        if (fromDriverExecutionStatusList == null) {
            statement.P(3);
        } else {
            statement.j(3, fromDriverExecutionStatusList);
        }
        statement.j(4, driver.getCallsign());
        String fromVehicle = driverConverter.fromVehicle(driver.getVehicle());
        if (fromVehicle == null) {
            statement.P(5);
        } else {
            statement.j(5, fromVehicle);
        }
        String fromDriverSettings = driverConverter.fromDriverSettings(driver.getSettings());
        if (fromDriverSettings == null) {
            statement.P(6);
        } else {
            statement.j(6, fromDriverSettings);
        }
        // A converter may return null for id or profile here. observeDrivers and getDriver reject
        // such rows on read with IllegalStateException.
        String fromProfile = driverConverter.fromProfile(driver.getProfile());
        if (fromProfile == null) {
            statement.P(7);
        } else {
            statement.j(7, fromProfile);
        }
        String fromRank = driverConverter.fromRank(driver.getRank());
        if (fromRank == null) {
            statement.P(8);
        } else {
            statement.j(8, fromRank);
        }
    }
}
