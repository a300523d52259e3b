/*
 * Inserts one Driver through the DAO's insertAdapter inside a transaction and returns Unit.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

import java.util.concurrent.Callable;

public final class DriverDeleteTask implements Callable {
    public final DriverDaoImpl dao;
    public final Driver driver;

    public DriverDeleteTask(DriverDaoImpl driverDaoImpl, Driver driver) {
        this.dao = driverDaoImpl;
        this.driver = driver;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.database;
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // rolls the transaction back and the exception propagates.
        database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.driver);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
