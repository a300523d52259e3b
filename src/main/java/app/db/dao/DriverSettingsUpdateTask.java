/*
 * Executes the DAO's clearAdapter statement with serialized DriverSettings as parameter 1 and a
 * UUID as parameter 2. Both values go through the DAO's converters and are bound before the
 * transaction opens. The shared statement is released in the outer finally even if execution
 * fails.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class DriverSettingsUpdateTask implements Callable {
    public final DriverDaoImpl dao;
    public final DriverSettings settings;
    public final UUID uuid;

    public DriverSettingsUpdateTask(DriverDaoImpl driverDaoImpl, DriverSettings driverSettings, UUID uuid) {
        this.dao = driverDaoImpl;
        this.settings = driverSettings;
        this.uuid = uuid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        DriverDaoImpl driverDaoImpl = this.dao;
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = driverDaoImpl.clearAdapter;
        androidx.room.RoomDatabase roomDatabase = driverDaoImpl.database;
        // The statement is shared by every caller of clearAdapter, so it stays borrowed only for
        // the length of this call.
        androidx.sqlite.db.SupportSQLiteStatement sQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        String settings = driverDaoImpl.driverConverter.fromDriverSettings(this.settings);
        // A null result from fromDriverSettings binds SQL NULL instead of a string.
        if (settings == null) {
            sQLiteStatementAcquire.bindNull(1);
        } else {
            sQLiteStatementAcquire.bindString(1, settings);
        }
        String stringFromUuid = driverDaoImpl.uuidConverter.fromUuid(this.uuid);
        if (stringFromUuid == null) {
            sQLiteStatementAcquire.bindNull(2);
        } else {
            sQLiteStatementAcquire.bindString(2, stringFromUuid);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                // The number of changed rows is not checked; the task returns Unit either way.
                sQLiteStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(sQLiteStatementAcquire);
        }
    }
}
