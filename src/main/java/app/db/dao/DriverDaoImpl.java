/*
 * Stores and reads Driver rows for Room. Reads map each DRIVER row column by column, turning
 * stored strings back into objects through this instance's UuidConverter and DriverConverter.
 * Writes go either through adapters built in the constructor via EntityDaoSupport, or through task
 * objects that CoroutinesRoom.execute runs in a transaction. observeDrivers yields a Flow that
 * reruns its query whenever the DRIVER table changes, while getDriver runs once and suspends the
 * caller. updateDriverStatus is the only method that opens a suspending transaction with
 * withTransaction, so everything its updater does commits together.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;


import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.DriverConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Driver;
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus;
import com.telsaria.taxi.mobile.driver.db.data.Rank;
import com.telsaria.taxi.mobile.driver.db.data.Vehicle;
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

public final class DriverDaoImpl implements DriverRepository {
    /**
     * Shared by every query, adapter and task of this DAO; the tasks and adapters reach it through
     * the instance they are given.
     */
    public final androidx.room.RoomDatabase database;
    public final DriverInsertionAdapter insertAdapter;
    public final DriverDeleteAdapter deletionAdapter;
    /**
     * Holds a DriverUpdateAdapter despite the name; the deletions below go through deletionAdapter
     * instead.
     */
    public final DriverUpdateAdapter deleteAdapter;
    /**
     * clearAdapter holds a SettingsUpdateStatement and updateAdapter holds a DriverRankUpdate;
     * both are built from the database alone, without this DAO.
     */
    public final SettingsUpdateStatement clearAdapter;
    public final DriverRankUpdate updateAdapter;
    /**
     * One converter pair per DAO, read by both read methods and by DriverInsertionAdapter, which
     * takes them from this instance while binding.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DriverConverter driverConverter = new DriverConverter();

    public DriverDaoImpl(AppDatabase database) {
        this.database = database;
        // Java runs the field initializers before this body, so the converters are already set
        // when this instance is handed to the adapters.
        this.insertAdapter = new DriverInsertionAdapter(this, database);
        this.deletionAdapter = new DriverDeleteAdapter(this, database);
        this.deleteAdapter = new DriverUpdateAdapter(this, database);
        this.clearAdapter = new SettingsUpdateStatement(database);
        this.updateAdapter = new DriverRankUpdate(database);
    }

    @Override
    public final Object updateDriverSettings(UUID driverId, DriverSettings settings, Continuation settingsContinuation) {
        // The true flag runs DriverSettingsUpdateTask inside a transaction on Room's executor and
        // resumes the caller with its result. The task takes the settings before the driver id.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DriverSettingsUpdateTask(this, settings, driverId), settingsContinuation);
    }

    @Override
    public final Object updateDriverRank(UUID driverId, Rank rank, Continuation rankContinuation) {
        // Same path as updateDriverSettings, with the rank handed to UpdateRankCallable ahead of
        // the id.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateRankCallable(this, rank, driverId), rankContinuation);
    }

    @Override
    public final Object insert(Driver entity, Continuation driverContinuation) {
        // The cast changes nothing because the parameter is already a Driver. insert hands the
        // driver to DriverDeleteTask, and update below hands it to DriverInsertTask; what each one
        // writes is decided by those tasks.
        Driver driver = (Driver) entity;
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DriverDeleteTask(this, driver), driverContinuation);
    }

    @Override
    public final Object update(Driver entity, Continuation driverContinuation) {
        Driver driver = (Driver) entity;
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DriverInsertTask(this, driver), driverContinuation);
    }

    @Override
    public final Object updateDriverStatus(UUID driverId, DriverExecutionStatus status, boolean isOnOrder, Continuation statusContinuation) {
        // withTransaction keeps one transaction open across the suspending DriverStatusUpdater.
        // DAO calls that the updater makes join this transaction and roll back together if it
        // throws.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, new DriverStatusUpdater(this, driverId, status, isOnOrder), statusContinuation);
    }

    @Override
    public final Flow<List<Driver>> observeDrivers() {
        // Takes zero bind arguments; the same query object is reused for every emission of the
        // Flow.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM DRIVER", 0);
        final Callable<List<Driver>> callable = new Callable<List<Driver>>() {
            @Override
            public final void finalize() {
                // The query is released only when the callable is garbage-collected, because the
                // Flow calls call() again after each table change and still needs it.
                acquire.release();
            }

            @Override
            public List<Driver> call() throws Exception {
                DriverConverter converter = DriverDaoImpl.this.driverConverter;
                Cursor query = androidx.room.util.DBUtil.query(DriverDaoImpl.this.database, acquire, false, null);
                try {
                    // Column positions are looked up by name on every run, so they follow the
                    // table's actual column order.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "executionHistory");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "callsign");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vehicle");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "settings");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profile");
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rank");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    ArrayList<Driver> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // id, executionHistory and profile must convert to non-null values, or the
                        // whole read fails with IllegalStateException. vehicle, settings and rank
                        // may stay null.
                        UUID uuid = DriverDaoImpl.this.uuidConverter.toUuid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        if (uuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String name = query.getString(columnIndexOrThrow2);
                        List<DriverExecutionStatus> executionHistory = converter.toDriverExecutionStatusList(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        if (executionHistory == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus>', but it was NULL.");
                        }
                        String callsign = query.getString(columnIndexOrThrow4);
                        Vehicle vehicle = converter.toVehicle(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        DriverSettings settings = converter.toDriverSettings(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        Driver.Profile profile = converter.toProfile(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        if (profile == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.Driver.Profile', but it was NULL.");
                        }
                        Rank rank = converter.toRank(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        arrayList.add(new Driver(uuid, name, executionHistory, callsign, vehicle, settings, profile, rank));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays alive for the next emission.
                    query.close();
                }
            }
        };
        final String[] strArr = {"DRIVER"};
        // Naming DRIVER as the observed table makes Room rerun the callable after any write to it.
        // false means the read runs outside a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, strArr, callable);
    }

    @Override
    public final Object getDriver(UUID driverId, Continuation<? super Driver> driverContinuation) {
        // LIMIT 1 keeps at most the first matching row.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM DRIVER WHERE id = ? LIMIT 1", 1);
        String fromUuid = this.uuidConverter.fromUuid(driverId);
        // A null converted id binds NULL, and id = NULL matches no row in SQL, so the call then
        // completes with null.
        if (fromUuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromUuid);
        }
        // The CancellationSignal lets Room abort the running query if the calling coroutine is
        // cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Driver>() {
            @Override
            public Driver call() throws Exception {
                DriverConverter converter = DriverDaoImpl.this.driverConverter;
                Cursor query = androidx.room.util.DBUtil.query(DriverDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "executionHistory");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "callsign");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vehicle");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "settings");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "profile");
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "rank");
                    Driver driver = null;
                    // On an empty result, moveToFirst returns false and driver stays null.
                    // Otherwise the row is mapped under the same non-null rules as observeDrivers.
                    if (query.moveToFirst()) {
                        UUID uuid = DriverDaoImpl.this.uuidConverter.toUuid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        if (uuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String name = query.getString(columnIndexOrThrow2);
                        List<DriverExecutionStatus> executionHistory = converter.toDriverExecutionStatusList(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                        if (executionHistory == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus>', but it was NULL.");
                        }
                        String callsign = query.getString(columnIndexOrThrow4);
                        Vehicle vehicle = converter.toVehicle(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        DriverSettings settings = converter.toDriverSettings(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        Driver.Profile profile = converter.toProfile(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                        if (profile == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.Driver.Profile', but it was NULL.");
                        }
                        Rank rank = converter.toRank(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                        driver = new Driver(uuid, name, executionHistory, callsign, vehicle, settings, profile, rank);
                    }
                    return driver;
                } finally {
                    query.close();
                    // Unlike the Flow query, this one is single-shot, so it is released as soon as
                    // the cursor closes.
                    acquire.release();
                }
            }
        }, driverContinuation);
    }

    /**
     * The interface's own updateDriverStatus, which updateDriverStatus runs inside a transaction.
     */
    public final Object updateDriverStatusInTransaction(UUID driverId, DriverExecutionStatus status, boolean shouldCleanRank, Continuation continuation) {
        // DriverRepository.super reaches the interface's default body. Calling updateDriverStatus
        // directly would dispatch back to the override and start withTransaction again.
        return DriverRepository.super.updateDriverStatus(driverId, status, shouldCleanRank, continuation);
    }

    @Override
    public final Object delete(Driver driver, Continuation continuation) {
        // EntityDaoSupport.one wraps the single driver, so delete and deleteAll share one path
        // through deletionAdapter.
        return EntityDaoSupport.handle(database, deletionAdapter, EntityDaoSupport.one(driver), continuation);
    }

    @Override
    public final Object deleteAll(List<? extends Driver> drivers, Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.handle(database, deletionAdapter, drivers, continuation);
    }

    @Override
    public final Object insertAll(List<? extends Driver> drivers, Continuation<? super kotlin.Unit> continuation) {
        // insertAll and replaceList both go through insertAdapter, whose INSERT OR REPLACE
        // overwrites a conflicting row instead of failing. replaceList issues no delete of its own
        // here.
        return EntityDaoSupport.insert(database, insertAdapter, drivers, continuation);
    }

    @Override
    public final Object replaceList(List<? extends Driver> drivers, Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.insert(database, insertAdapter, drivers, continuation);
    }
}
