/*
 * Inserts one DriverLocation through DriverLocationDaoImpl's insertion adapter inside a database
 * transaction and returns Kotlin's Unit, the value a function with no result yields.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

import java.util.concurrent.Callable;

import kotlin.Unit;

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
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(this.driverLocation);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run; an insert failure
            // skips that call and the insert is rolled back.
            database.endTransaction();
        }
    }
}
