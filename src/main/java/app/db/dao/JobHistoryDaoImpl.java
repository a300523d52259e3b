/*
 * Room data-access implementation for the JOB_HISTORY table. Each adapter, mapper and scalar query
 * it builds is given this DAO, and the update adapter reads the converters in its fields through
 * that reference. Page and count lookups acquire a pooled RoomSQLiteQuery, bind a driver id, an
 * optional status and a date range, and hand the query on without running it. Bulk inserts run
 * through insertAdapter inside a transaction on Room's coroutine executor.
 */
package app.db.dao;

import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.JobHistoryConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;

import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class JobHistoryDaoImpl implements JobHistoryDao {
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DateConverter dateConverter = new DateConverter();
    public final IdEnumConverter idEnumConverter = new IdEnumConverter();
    public final JobHistoryConverter jobHistoryConverter = new JobHistoryConverter();
    public final androidx.room.RoomDatabase db;
    public final JobHistoryInserter insertAdapter;

    public JobHistoryDaoImpl(AppDatabase appDatabase) {
        this.db = appDatabase;
        this.insertAdapter = new JobHistoryInserter(this, appDatabase);
        new JobHistoryDeleter(this, appDatabase);
        new JobHistoryUpdateAdapter(this, appDatabase);
    }

    @Override
    public final JobHistoryCursorMapper2 findJobHistoryPage(UUID uuid, JobStatus jobStatus, long j, long j2) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Four placeholders hold the driver id, the status string and the start and end of the
        // date range. BETWEEN includes both ends, so with bounds 100 and 200, rows dated 100 and
        // 200 both match. Results come newest first.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryF = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM JOB_HISTORY WHERE driverId = ? AND status = ? AND date BETWEEN ? AND ? ORDER BY DATE DESC", 4);
        String stringFromUuid = this.uuidConverter.fromUuid(uuid);
        if (stringFromUuid == null) {
            roomSQLiteQueryF.bindNull(1);
        } else {
            roomSQLiteQueryF.bindString(1, stringFromUuid);
        }
        // The status goes through idEnumConverter. A null string binds NULL, and since status =
        // NULL is never true, the page is then empty.
        String stringFromIdEnum = this.idEnumConverter.fromStringIdEnum(jobStatus);
        if (stringFromIdEnum == null) {
            roomSQLiteQueryF.bindNull(2);
        } else {
            roomSQLiteQueryF.bindString(2, stringFromIdEnum);
        }
        roomSQLiteQueryF.bindLong(3, j);
        roomSQLiteQueryF.bindLong(4, j2);
        String[] tableNames = {"JOB_HISTORY"};
        androidx.room.RoomDatabase roomDatabase = this.db;
        // The query is not run here; the mapper receives it together with JOB_HISTORY as the table
        // it reads.
        return new JobHistoryCursorMapper2(this, roomSQLiteQueryF, roomDatabase, tableNames);
    }

    @Override
    public final Object insertAll(final List<? extends JobHistoryListItem> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The whole list is inserted in one transaction, so either every item is written or, if
        // insert throws, none are. An empty list commits with nothing written.
        Callable callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                JobHistoryDaoImpl jobHistoryDaoImpl = JobHistoryDaoImpl.this;
                androidx.room.RoomDatabase roomDatabase = jobHistoryDaoImpl.db;
                roomDatabase.beginTransaction();
                try {
                    jobHistoryDaoImpl.insertAdapter.insert(list);
                    roomDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        // true asks CoroutinesRoom to run the callable inside a transaction, suspending the caller
        // until it finishes.
        return androidx.room.CoroutinesRoom.execute(this.db, true, callable, continuation);
    }

    @Override
    public final Object loadJobHistoryPage(UUID uuid, long j, long j2, int i, int i2, kotlin.coroutines.Continuation continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Counts the rows in a window of the driver's history: the inner query keeps at most i
        // rows after skipping i2. With 25 matching rows, i = 10 and i2 = 20, the count is 5.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryF = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT * FROM JOB_HISTORY WHERE driverId = ? AND date >= ? AND date <= ? LIMIT ? OFFSET ?)", 5);
        String stringFromUuid = this.uuidConverter.fromUuid(uuid);
        if (stringFromUuid == null) {
            roomSQLiteQueryF.bindNull(1);
        } else {
            roomSQLiteQueryF.bindString(1, stringFromUuid);
        }
        roomSQLiteQueryF.bindLong(2, j);
        roomSQLiteQueryF.bindLong(3, j2);
        roomSQLiteQueryF.bindLong(4, i);
        roomSQLiteQueryF.bindLong(5, i2);
        // The CancellationSignal lets Room cancel the running query if the calling coroutine is
        // cancelled; false means no transaction is opened.
        CancellationSignal cancellationSignal = new CancellationSignal();
        IntScalarQuery intScalarQuery = new IntScalarQuery(this, roomSQLiteQueryF);
        return androidx.room.CoroutinesRoom.execute(this.db, false, cancellationSignal, intScalarQuery, continuation);
    }

    @Override
    public final JobHistoryCursorMapper findJobHistoryCount(UUID uuid, long j, long j2) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Uses the same driver and date filters as findJobHistoryPage but no status condition, so
        // there are three placeholders. It returns a mapper over all matching rows, not a number.
        androidx.room.RoomSQLiteQuery roomSQLiteQueryF = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM JOB_HISTORY WHERE driverId = ? AND date BETWEEN ? AND ? ORDER BY DATE DESC", 3);
        String stringFromUuid = this.uuidConverter.fromUuid(uuid);
        if (stringFromUuid == null) {
            roomSQLiteQueryF.bindNull(1);
        } else {
            roomSQLiteQueryF.bindString(1, stringFromUuid);
        }
        roomSQLiteQueryF.bindLong(2, j);
        roomSQLiteQueryF.bindLong(3, j2);
        String[] tableNames = {"JOB_HISTORY"};
        androidx.room.RoomDatabase roomDatabase = this.db;
        return new JobHistoryCursorMapper(this, roomSQLiteQueryF, roomDatabase, tableNames);
    }
}
