package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.repository.ProcessSettingsContinuation;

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

/**
 * Reads and writes rows of the DRIVER table. UUIDs and the nested driver objects are turned into
 * string columns by the two converters below.
 */
public final class DriverDaoImpl implements DriverRepository {
    public final k5.n_2 __db;
    public final DriverInsertionAdapter __insertionAdapterOfDriver;
    public final DriverUpdateAdapter __deletionAdapterOfDriver;
    public final SettingsUpdateStatement __preparedStmtOfClear;
    public final DriverRankUpdate __preparedStmtOfClear_1;
    /**
     * These converter instances are shared by this DAO's read callables and by
     * DriverInsertionAdapter through its dao field.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DriverConverter driverConverter = new DriverConverter();

    public DriverDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDriver = new DriverInsertionAdapter(this, database);
        new DriverDeleteAdapter(this, database);
        this.__deletionAdapterOfDriver = new DriverUpdateAdapter(this, database);
        this.__preparedStmtOfClear = new SettingsUpdateStatement(database);
        this.__preparedStmtOfClear_1 = new DriverRankUpdate(database);
    }

    @Override
    public final Object clear(UUID driverId, DriverSettings settings, ProcessSettingsContinuation settingsContinuation) {
        return d0.d0_2.e(this.__db, new DriverSettingsUpdateTask(this, settings, driverId), settingsContinuation);
    }

    @Override
    public final Object updateRank(UUID driverId, Rank rank, ContinuationImpl rankContinuation) {
        return d0.d0_2.e(this.__db, new UpdateRankCallable(this, rank, driverId), rankContinuation);
    }

    @Override
    public final Object insertDriver(Object entity, Continuation driverContinuation) {
        Driver driver = (Driver) entity;
        return d0.d0_2.e(this.__db, new DriverDeleteTask(this, driver), driverContinuation);
    }

    @Override
    public final Object updateDriver(Object entity, Continuation driverContinuation) {
        Driver driver = (Driver) entity;
        return d0.d0_2.e(this.__db, new DriverInsertTask(this, driver), driverContinuation);
    }

    @Override
    public final Object updateDriverStatus(UUID driverId, DriverExecutionStatus status, boolean isOnOrder, ContinuationImpl statusContinuation) {
        return k5.p_2.a(this.__db, new DriverStatusUpdater(this, driverId, status, isOnOrder), statusContinuation);
    }

    /**
     * Each result is a list of every DRIVER row. An empty table gives an empty list, never null.
     */
    @Override
    public final Flow<List<Driver>> observeDrivers() {
        // The argument count is 0 because the SQL has no '?' placeholders.
        final k5.r_2 acquire = k5.r_2.a_2.a(0, "SELECT * FROM DRIVER");
        // The same acquire object serves every call(). That is why call() never invokes k() on it,
        // and finalize() does so only once the callable becomes unreachable.
        final Callable<List<Driver>> callable = new Callable<List<Driver>>() {
            @Override
            public final void finalize() {
                acquire.k();
            }

            @Override
            public List<Driver> call() throws Exception {
                DriverConverter converter = DriverDaoImpl.this.driverConverter;
                Cursor query = o5.b_2.a(DriverDaoImpl.this.__db, acquire);
                try {
                    int columnIndexOrThrow = o5.a_2.a(query, "id");
                    int columnIndexOrThrow2 = o5.a_2.a(query, "name");
                    int columnIndexOrThrow3 = o5.a_2.a(query, "executionHistory");
                    int columnIndexOrThrow4 = o5.a_2.a(query, "callsign");
                    int columnIndexOrThrow5 = o5.a_2.a(query, "vehicle");
                    int columnIndexOrThrow6 = o5.a_2.a(query, "settings");
                    int columnIndexOrThrow7 = o5.a_2.a(query, "profile");
                    int columnIndexOrThrow8 = o5.a_2.a(query, "rank");
                    ArrayList<Driver> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // id, executionHistory and profile are required. If the column is NULL or
                        // the converter returns null, the whole read fails with
                        // IllegalStateException; the row is not skipped.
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
                        // vehicle, settings and rank go into Driver exactly as the converter
                        // returns them, null included.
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
                    query.close();
                }
            }
        };
        // Only DRIVER is listed because the callable reads no other table.
        final String[] strArr = {"DRIVER"};
        return d0.d0_2.c(this.__db, strArr, callable);
    }

    /**
     * Returns the matching driver, or null when no row has this id.
     */
    @Override
    public final Object getDriver(UUID driverId, Continuation<? super Driver> driverContinuation) {
        // The argument count 1 matches the single '?' in the SQL.
        final k5.r_2 acquire = k5.r_2.a_2.a(1, "SELECT * FROM DRIVER WHERE id = ? LIMIT 1");
        String fromUuid = this.uuidConverter.fromUuid(driverId);
        // Index 1 is that single '?'. A null converted id takes the P branch instead of j.
        if (fromUuid == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromUuid);
        }
        // Unlike observeDrivers, this query is bound to one id and used for one run, so call()
        // invokes k() in its own finally.
        return d0.d0_2.d(this.__db, new CancellationSignal(), new Callable<Driver>() {
            @Override
            public Driver call() throws Exception {
                DriverConverter converter = DriverDaoImpl.this.driverConverter;
                Cursor query = o5.b_2.a(DriverDaoImpl.this.__db, acquire);
                try {
                    int columnIndexOrThrow = o5.a_2.a(query, "id");
                    int columnIndexOrThrow2 = o5.a_2.a(query, "name");
                    int columnIndexOrThrow3 = o5.a_2.a(query, "executionHistory");
                    int columnIndexOrThrow4 = o5.a_2.a(query, "callsign");
                    int columnIndexOrThrow5 = o5.a_2.a(query, "vehicle");
                    int columnIndexOrThrow6 = o5.a_2.a(query, "settings");
                    int columnIndexOrThrow7 = o5.a_2.a(query, "profile");
                    int columnIndexOrThrow8 = o5.a_2.a(query, "rank");
                    Driver driver = null;
                    // Only the first row is read; LIMIT 1 keeps at most one anyway.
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
                    acquire.k();
                }
            }
        }, driverContinuation);
    }
}
