/*
 * Room-backed implementation of StabilityIssueDao that stores StabilityIssue objects in the
 * STABILITY_ISSUE table. Writes use three adapters built in the constructor around the same
 * database, with this DAO supplying the UUID and date converters; deleteAll and getAllIssues build
 * their own Callables and run them with CoroutinesRoom.execute. The type column holds enum
 * constant names, so issueTypeToString and issueTypeFromString must stay mirror images of each
 * other.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class StabilityIssueDaoImpl implements StabilityIssueDao {
    /**
     * Every Callable in this class runs against this database, and each adapter is built on the
     * same instance.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * The converters are initialized before the constructor body runs, so the adapters, which
     * receive this DAO, can reach them.
     */
    public final DateConverter dateConverter = new DateConverter();
    public final StabilityIssueInserter insertionAdapter;
    /**
     * This StabilityIssueDeleter serves both delete and deleteAll.
     */
    public final StabilityIssueDeleter replaceAdapter;
    public final StabilityIssueUpdater updateAdapter;
    public final UuidConverter uuidConverter = new UuidConverter();

    /**
     * Maps each of the thirteen listed Type constants to its own name, e.g. GPS_OFF to "GPS_OFF";
     * a null type throws NullPointerException at the switch.
     */
    public static String issueTypeToString(StabilityIssueDaoImpl dao, StabilityIssue.Type type) {
        switch (type) {
            case NETWORK_PROBLEM:
                return "NETWORK_PROBLEM";
            case SERVER_ERROR:
                return "SERVER_ERROR";
            case GPS_OFF:
                return "GPS_OFF";
            case GPS_UNAVAILABLE:
                return "GPS_UNAVAILABLE";
            case MOCK_LOCATION:
                return "MOCK_LOCATION";
            case CLEAR_DATA_ACTION:
                return "CLEAR_DATA_ACTION";
            case PUSH_NOT_RECEIVED:
                return "PUSH_NOT_RECEIVED";
            case DEVICE_REBOOTED:
                return "DEVICE_REBOOTED";
            case NETWORK_OFF:
                return "NETWORK_OFF";
            case QUANETRO_OFF:
                return "QUANETRO_OFF";
            case QUANETRO_CONNECTION_LOST:
                return "QUANETRO_CONNECTION_LOST";
            case QUANETRO_LICENSE_EXPIRE_SOON:
                return "QUANETRO_LICENSE_EXPIRE_SOON";
            case QUANETRO_LICENSE_EXPIRED:
                return "QUANETRO_LICENSE_EXPIRED";
            // Any Type constant without a case here ends in this exception, so a new constant
            // needs a case in both helpers.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    /**
     * Inverse of issueTypeToString with an exact, case-sensitive match, e.g. "NETWORK_OFF" gives
     * NETWORK_OFF while "network_off" throws; a null value throws NullPointerException at the
     * switch.
     */
    public static StabilityIssue.Type issueTypeFromString(StabilityIssueDaoImpl dao, String value) {
        switch (value) {
            case "CLEAR_DATA_ACTION":
                return StabilityIssue.Type.CLEAR_DATA_ACTION;
            case "PUSH_NOT_RECEIVED":
                return StabilityIssue.Type.PUSH_NOT_RECEIVED;
            case "DEVICE_REBOOTED":
                return StabilityIssue.Type.DEVICE_REBOOTED;
            case "QUANETRO_CONNECTION_LOST":
                return StabilityIssue.Type.QUANETRO_CONNECTION_LOST;
            case "QUANETRO_LICENSE_EXPIRED":
                return StabilityIssue.Type.QUANETRO_LICENSE_EXPIRED;
            case "GPS_UNAVAILABLE":
                return StabilityIssue.Type.GPS_UNAVAILABLE;
            case "NETWORK_OFF":
                return StabilityIssue.Type.NETWORK_OFF;
            case "GPS_OFF":
                return StabilityIssue.Type.GPS_OFF;
            case "SERVER_ERROR":
                return StabilityIssue.Type.SERVER_ERROR;
            case "MOCK_LOCATION":
                return StabilityIssue.Type.MOCK_LOCATION;
            case "NETWORK_PROBLEM":
                return StabilityIssue.Type.NETWORK_PROBLEM;
            case "QUANETRO_LICENSE_EXPIRE_SOON":
                return StabilityIssue.Type.QUANETRO_LICENSE_EXPIRE_SOON;
            case "QUANETRO_OFF":
                return StabilityIssue.Type.QUANETRO_OFF;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * All three adapters receive this DAO and the same database; the converter fields are already
     * set when they are created.
     */
    public StabilityIssueDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new StabilityIssueInserter(this, appDatabase);
        this.replaceAdapter = new StabilityIssueDeleter(this, appDatabase);
        this.updateAdapter = new StabilityIssueUpdater(this, appDatabase);
    }

    @Override
    public final Object delete(StabilityIssue o, kotlin.coroutines.Continuation continuation) {
        StabilityIssue stabilityIssue = (StabilityIssue) o;
        // Passes the single issue, through EntityDaoSupport.one, to the same deletion adapter that
        // deleteAll uses.
        return EntityDaoSupport.handle(this.database, this.replaceAdapter, EntityDaoSupport.one(stabilityIssue), continuation);
    }

    @Override
    public final Object deleteAll(final List<? extends StabilityIssue> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The Callable wraps all deletions in one transaction, so the whole list is removed or, if
        // any deletion throws, none is.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                androidx.room.RoomDatabase database = StabilityIssueDaoImpl.this.database;
                database.beginTransaction();
                try {
                    StabilityIssueDaoImpl.this.replaceAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getAllIssues(kotlin.coroutines.Continuation<? super List<StabilityIssue>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> treeMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Zero arguments because the query has no placeholders; the acquired query is released in
        // the Callable's finally block after the single read.
        final androidx.room.RoomSQLiteQuery create = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM STABILITY_ISSUE", 0);
        // false means no transaction is opened for this read.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final Object call() throws Exception {
                androidx.room.RoomDatabase database = StabilityIssueDaoImpl.this.database;
                androidx.room.RoomSQLiteQuery bindableQuery = create;
                Cursor query = androidx.room.util.DBUtil.query(database, bindableQuery, false, null);
                try {
                    // Columns are looked up by name because the query selects *, so a table
                    // lacking any of these four columns fails here.
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "details");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String details = null;
                        String rawId;
                        if (query.isNull(columnIndex)) {
                            rawId = null;
                        } else {
                            rawId = query.getString(columnIndex);
                        }
                        // A null id, whether from SQL NULL or from the converter, fails the whole
                        // read with IllegalStateException.
                        UUID id = StabilityIssueDaoImpl.this.uuidConverter.toUuid(rawId);
                        if (id != null) {
                            // An unknown type string throws IllegalArgumentException from
                            // issueTypeFromString, failing the whole read, not just this row.
                            StabilityIssue.Type issueType = StabilityIssueDaoImpl.issueTypeFromString(StabilityIssueDaoImpl.this, query.getString(columnIndex2));
                            Long rawDate;
                            if (query.isNull(columnIndex3)) {
                                rawDate = null;
                            } else {
                                rawDate = query.getLong(columnIndex3);
                            }
                            Date date = StabilityIssueDaoImpl.this.dateConverter.toDate(rawDate);
                            if (date != null) {
                                // details is the only optional column; it stays null when the
                                // stored value is NULL.
                                if (!query.isNull(columnIndex4)) {
                                    details = query.getString(columnIndex4);
                                }
                                arrayList.add(new StabilityIssue(id, issueType, date, details));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // Runs even when a row fails conversion, so the cursor is closed and the query
                    // released on every path.
                    query.close();
                    bindableQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(StabilityIssue stabilityIssue, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // A single insert runs as a StabilityIssueInsertTask on this DAO rather than through
        // EntityDaoSupport.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new StabilityIssueInsertTask(this, stabilityIssue), continuation);
    }

    @Override
    public final Object insertAll(List<? extends StabilityIssue> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return EntityDaoSupport.insert(this.database, this.insertionAdapter, list, continuation);
    }

    @Override
    public final Object replaceList(List<? extends StabilityIssue> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // replaceList behaves exactly as insertAll: both pass the list to EntityDaoSupport.insert
        // with the same insertion adapter.
        return EntityDaoSupport.insert(this.database, this.insertionAdapter, list, continuation);
    }

    @Override
    public final Object update(StabilityIssue stabilityIssue, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Updates go through the update adapter, the third adapter built in the constructor.
        return EntityDaoSupport.handle(this.database, this.updateAdapter, EntityDaoSupport.one(stabilityIssue), continuation);
    }
}
