package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

/**
 * Writes one DriverLocation into DRIVER_LOCATION.
 */
public final class DriverLocationInsertAdapter extends k5.h_2 {
    public final DriverLocationDaoImpl database;

    public DriverLocationInsertAdapter(DriverLocationDaoImpl database, k5.n_2 database2) {
        super(database2, 1);
        this.database = database;
    }

    @Override
    public final String b() {
        // With OR REPLACE, a row clashing on a unique key such as id is deleted and the new one
        // inserted, so saving the same id twice does not fail. Slots 1 to 9 follow the column
        // list.
        return "INSERT OR REPLACE INTO `DRIVER_LOCATION` (`id`,`driverId`,`latitude`,`longitude`,`date`,`accuracy`,`bearing`,`speed`,`source`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(r5.f_2 sqliteStatement, Object o) {
        DriverLocation driverLocation = (DriverLocation) o;
        UuidConverter uuidConverter;
        DateConverter dateConverter;
        uuidConverter = this.database.uuidConverter;
        // A null converted id or driverId takes the P branch instead of being passed as text.
        String fromUuid = uuidConverter.fromUuid(driverLocation.getId());
        if (fromUuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, fromUuid);
        }
        String fromUuid2 = uuidConverter.fromUuid(driverLocation.getDriverId());
        if (fromUuid2 == null) {
            sqliteStatement.P(2);
        } else {
            sqliteStatement.j(2, fromUuid2);
        }
        sqliteStatement.q(3, driverLocation.getLatitude());
        sqliteStatement.q(4, driverLocation.getLongitude());
        dateConverter = this.database.dateConverter;
        Long fromDate = dateConverter.fromDate(driverLocation.getDate());
        if (fromDate == null) {
            sqliteStatement.P(5);
        } else {
            sqliteStatement.w(5, fromDate.longValue());
        }
        sqliteStatement.q(6, driverLocation.getAccuracy());
        sqliteStatement.q(7, driverLocation.getBearing());
        sqliteStatement.q(8, driverLocation.getSpeed());
        // The source goes through DriverLocationDaoImpl.sourceToString and is bound with no null
        // branch.
        sqliteStatement.j(9, DriverLocationDaoImpl.sourceToString(this.database, driverLocation.getSource()));
    }
}
