/*
 * Room data access for driver location rows. Inserts, updates and deletes go through three
 * adapters built in the constructor around one shared RoomDatabase, while the read by driver and
 * the bulk delete by id build their SQL inline. Each public operation returns the result of a Room
 * coroutine call, so callers suspend while the work runs on Room's executors. The source enum is
 * written through sourceToString and read back by the string switch in getByDriverId, so the two
 * must list the same names.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;
import com.telsaria.taxi.mobile.driver.db.data.enums.LocationSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DriverLocationDaoImpl implements DriverLocationDao {
    public final androidx.room.RoomDatabase database;
    /**
     * Each adapter is built once per DAO and reused for every call, and each one is handed this
     * DAO along with the database.
     */
    public final DriverLocationInsertAdapter insertAdapter;
    public final DriverLocationDeleter deleteAdapter;
    public final DriverLocationUpdateAdapter updateAdapter;
    /**
     * Field initializers run before the constructor body, so the adapters built there, which
     * receive this instance, find both converters already set.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final UuidConverter uuidConverter = new UuidConverter();

    public DriverLocationDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new DriverLocationInsertAdapter(this, appDatabase);
        this.deleteAdapter = new DriverLocationDeleter(this, appDatabase);
        this.updateAdapter = new DriverLocationUpdateAdapter(this, appDatabase);
    }

    /**
     * Maps each of the four LocationSource values to its own name for storage; any other value
     * throws IllegalArgumentException, and a null source makes the switch throw
     * NullPointerException.
     */
    public static String sourceToString(DriverLocationDaoImpl _this, LocationSource locationSource) {
        switch (locationSource) {
            case UNKNOWN:
                return "UNKNOWN";
            case GPS:
                return "GPS";
            case MOBILE:
                return "MOBILE";
            case FUSED:
                return "FUSED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + locationSource);
        }
    }

    @Override // app.db.dao.EntityDao
    public final Object insert(final DriverLocation obj, kotlin.coroutines.Continuation continuation) {
        final DriverLocation driverLocation = (DriverLocation) obj;
        DriverLocationInsertCall insertTask = new DriverLocationInsertCall(this, driverLocation);
        return androidx.room.CoroutinesRoom.execute(this.database, true, insertTask, continuation);
    }

    @Override // app.db.dao.DriverLocationDao
    public final Object getByDriverId(UUID uuid, kotlin.coroutines.Continuation<? super List<DriverLocation>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // acquire takes a one-argument query object from Room's pool; call releases it on both the
        // normal and the failing path.
        final androidx.room.RoomSQLiteQuery bindableQueryCreate = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM DRIVER_LOCATION WHERE driverId = ? ORDER BY date LIMIT 50", 1);
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            bindableQueryCreate.bindNull(1);
        } else {
            bindableQueryCreate.bindString(1, fromUuid);
        }
        // The CancellationSignal lets Room cancel the query when the coroutine is cancelled, and
        // false means this read opens no transaction.
        CancellationSignal cancellationSignal = new CancellationSignal();
        final DriverLocationDaoImpl driverLocationDaoImpl = this;
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final List<DriverLocation> call() throws Exception {
                LocationSource locationSource;
                Cursor cursorQuery = androidx.room.util.DBUtil.query(driverLocationDaoImpl.database, bindableQueryCreate, false, null);
                ArrayList arrayList;
                try {
                    // Indices are looked up by name once per call; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "driverId");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "latitude");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "longitude");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "accuracy");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "bearing");
                    int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "speed");
                    int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "source");
                    arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // A null id or date throws IllegalStateException, which aborts the whole
                        // read instead of skipping the row, while driverId may stay null.
                        UUID uuid2 = driverLocationDaoImpl.uuidConverter.toUuid(cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex));
                        if (uuid2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        UUID uuid3 = driverLocationDaoImpl.uuidConverter.toUuid(cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2));
                        // Latitude, longitude, accuracy, bearing and speed are read with no null
                        // checks.
                        double d2 = cursorQuery.getDouble(columnIndex3);
                        double d3 = cursorQuery.getDouble(columnIndex4);
                        Long lValueOf2;
                        if (cursorQuery.isNull(columnIndex5)) {
                            lValueOf2 = null;
                        } else {
                            lValueOf2 = Long.valueOf(cursorQuery.getLong(columnIndex5));
                        }
                        Date date2 = driverLocationDaoImpl.dateConverter.toDate(lValueOf2);
                        if (date2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        float f = cursorQuery.getFloat(columnIndex6);
                        float f2 = cursorQuery.getFloat(columnIndex7);
                        float f3 = cursorQuery.getFloat(columnIndex8);
                        // The stored text must be one of the four names that sourceToString
                        // writes, for example "GPS" becomes LocationSource.GPS; any other text
                        // throws IllegalArgumentException.
                        String string = cursorQuery.getString(columnIndex9);
                        switch (string) {
                            case "FUSED":
                                locationSource = LocationSource.FUSED;
                                break;
                            case "GPS":
                                locationSource = LocationSource.GPS;
                                break;
                            case "MOBILE":
                                locationSource = LocationSource.MOBILE;
                                break;
                            case "UNKNOWN":
                                locationSource = LocationSource.UNKNOWN;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string));
                        }
                        arrayList.add(new DriverLocation(uuid2, uuid3, d2, d3, date2, f, f2, f3, locationSource));
                    }
                } catch (Throwable th) {
                    cursorQuery.close();
                    bindableQueryCreate.release();
                    throw th;
                }
                cursorQuery.close();
                bindableQueryCreate.release();
                return arrayList;
            }
        }, continuation);
    }

    @Override // app.db.dao.DriverLocationDao
    public final Object deleteByIds(final List<UUID> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                // The IN list gets one placeholder per id, so three ids give DELETE FROM
                // DRIVER_LOCATION WHERE id in (?,?,?); because the SQL text depends on the list
                // size, the statement is compiled again on every call.
                StringBuilder sbNewStringBuilder = unnamed.StringUtils.startBuilder("DELETE FROM DRIVER_LOCATION WHERE id in (");
                androidx.room.util.StringUtil.appendPlaceholders(sbNewStringBuilder, list.size());
                sbNewStringBuilder.append(")");
                String string = sbNewStringBuilder.toString();
                DriverLocationDaoImpl driverLocationDaoImpl = DriverLocationDaoImpl.this;
                androidx.sqlite.db.SupportSQLiteStatement sqliteStatementCompileStatement = driverLocationDaoImpl.database.compileStatement(string);
                List list2 = list;
                // Binding starts at 1, as SQLite parameters do, and i advances once per id so ids
                // bind in list order; an id the converter turns into null binds NULL and matches
                // no row.
                int i = 1;
                for (Object obj : list2) {
                    int i2 = i + 1;
                    String fromUuid = driverLocationDaoImpl.uuidConverter.fromUuid((UUID) obj);
                    if (fromUuid == null) {
                        sqliteStatementCompileStatement.bindNull(i);
                    } else {
                        sqliteStatementCompileStatement.bindString(i, fromUuid);
                    }
                    i = i2;
                }
                // setTransactionSuccessful is reached only after the delete returns, so if it
                // throws, endTransaction rolls the change back.
                driverLocationDaoImpl.database.beginTransaction();
                try {
                    sqliteStatementCompileStatement.executeUpdateDelete();
                    driverLocationDaoImpl.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    driverLocationDaoImpl.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(DriverLocation driverLocation, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.handle(this.database, this.deleteAdapter, EntityDaoSupport.one(driverLocation), continuation);
    }

    @Override
    public final Object deleteAll(List<? extends DriverLocation> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.handle(this.database, this.deleteAdapter, list, continuation);
    }

    @Override
    public final Object insertAll(List<? extends DriverLocation> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.insert(this.database, this.insertAdapter, list, continuation);
    }

    @Override
    public final Object replaceList(List<? extends DriverLocation> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.insert(this.database, this.insertAdapter, list, continuation);
    }

    @Override
    public final Object update(DriverLocation driverLocation, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.handle(this.database, this.updateAdapter, EntityDaoSupport.one(driverLocation), continuation);
    }
}
