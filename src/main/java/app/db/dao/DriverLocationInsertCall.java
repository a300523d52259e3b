package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one DriverLocation through insertAdapter between c() and l().
 */
public final class DriverLocationInsertCall implements Callable {
    public final DriverLocationDaoImpl dao;
    public final DriverLocation driverLocation;

    public DriverLocationInsertCall(DriverLocationDaoImpl dao, DriverLocation driverLocation) {
        this.dao = dao;
        this.driverLocation = driverLocation;
    }

    @Override
    public final Object call() throws Exception {
        DriverLocationDaoImpl dao = this.dao;
        k5.n_2 database = dao.database;
        database.c();
        try {
            dao.insertAdapter.h(this.driverLocation);
            database.o();
            return Unit.INSTANCE;
        } finally {
            // l() runs whether or not the insert throws; o() is reached only after h() returns.
            database.l();
        }
    }
}
