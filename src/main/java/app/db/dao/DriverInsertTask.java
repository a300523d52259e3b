/*
 * Passes one Driver to the DAO's deleteAdapter inside a database transaction and returns Kotlin's
 * Unit once the transaction commits.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

import java.util.concurrent.Callable;

public final class DriverInsertTask implements Callable {
    public final DriverDaoImpl dao;
    public final Driver driver;

    public DriverInsertTask(DriverDaoImpl driverDaoImpl, Driver driver) {
        this.dao = driverDaoImpl;
        this.driver = driver;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        DriverDaoImpl driverDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = driverDaoImpl.database;
        // setTransactionSuccessful runs only when handle returns normally; otherwise
        // endTransaction rolls the change back. The row count returned by handle is discarded.
        roomDatabase.beginTransaction();
        try {
            driverDaoImpl.deleteAdapter.handle(this.driver);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
