/*
 * Writes a driver's rank using the DAO's shared update statement inside a transaction, and returns
 * Kotlin Unit for a suspending caller. The DAO's converters turn the rank and the driver id into
 * text, and both are bound as the first and second parameters before the statement runs.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Rank;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UpdateRankCallable implements Callable {

    public final Rank rank;
    public final UUID driverId;
    public final DriverDaoImpl dao;

    public UpdateRankCallable(DriverDaoImpl driverDaoImpl, Rank rank, UUID uuid) {
        this.dao = driverDaoImpl;
        this.rank = rank;
        this.driverId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateAdapter;
        androidx.room.RoomDatabase database = this.dao.database;
        // acquire hands out the shared compiled statement, which must be given back with release
        // once done. The outer finally does this even if the update fails.
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String fromRank = this.dao.driverConverter.fromRank(this.rank);
        // A null converted value binds SQL NULL instead of passing null to bindString.
        if (fromRank == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromRank);
        }
        String fromUuid = this.dao.uuidConverter.fromUuid(this.driverId);
        if (fromUuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromUuid);
        }
        kotlin.Unit result;
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
        return result;
    }
}
