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

/**
 * Data access for JOB_HISTORY. The converter fields are read through this instance by the
 * adapters, queries and paging sources it creates, so they must be set before those objects are
 * built.
 */
public final class JobHistoryDaoImpl implements JobHistoryDao {
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DateConverter dateConverter = new DateConverter();
    public final IdEnumConverter idEnumConverter = new IdEnumConverter();
    public final JobHistoryConverter jobHistoryConverter = new JobHistoryConverter();
    public final k5.n_2 db;
    public final JobHistoryInserter insertAdapter;

    public JobHistoryDaoImpl(AppDatabase appDatabase) {
        this.db = appDatabase;
        this.insertAdapter = new JobHistoryInserter(this, appDatabase);
        new JobHistoryDeleter(this, appDatabase);
        new JobHistoryUpdateAdapter(this, appDatabase);
    }

    @Override
    public final JobHistoryByStatusPagingSource findJobHistoryPage(UUID uuid, JobStatus jobStatus, long j, long j2) {
        TreeMap<Integer, k5.r_2> queryPool = k5.r_2.y;
        // The count 4 must equal the number of ? placeholders. Arguments bind in order: driverId,
        // status, range start, range end.
        k5.r_2 roomSQLiteQueryF = k5.r_2.a_2.a(4, "SELECT * FROM JOB_HISTORY WHERE driverId = ? AND status = ? AND date BETWEEN ? AND ? ORDER BY DATE DESC");
        String stringFromUuid = this.uuidConverter.fromUuid(uuid);
        if (stringFromUuid == null) {
            roomSQLiteQueryF.P(1);
        } else {
            roomSQLiteQueryF.j(1, stringFromUuid);
        }
        String stringFromIdEnum = this.idEnumConverter.fromIdEnum_2(jobStatus);
        if (stringFromIdEnum == null) {
            roomSQLiteQueryF.P(2);
        } else {
            roomSQLiteQueryF.j(2, stringFromIdEnum);
        }
        // BETWEEN includes both ends, so rows dated exactly j or j2 are returned.
        roomSQLiteQueryF.w(3, j);
        roomSQLiteQueryF.w(4, j2);
        String[] tableNames = {"JOB_HISTORY"};
        k5.n_2 roomDatabase = this.db;
        return new JobHistoryByStatusPagingSource(this, roomSQLiteQueryF, roomDatabase, tableNames);
    }

    @Override
    public final Object insertAll(final List<? extends JobHistoryListItem> list, aw.e_2<? super wv.g0_2> continuation) {
        // The whole list is passed to g() under one c()/o()/l() bracket. A throw for any item
        // skips o() for the entire list.
        Callable callable = new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() throws Exception {
                JobHistoryDaoImpl jobHistoryDaoImpl = JobHistoryDaoImpl.this;
                k5.n_2 roomDatabase = jobHistoryDaoImpl.db;
                roomDatabase.c();
                try {
                    jobHistoryDaoImpl.insertAdapter.g(list);
                    roomDatabase.o();
                    return wv.g0_2.a;
                } finally {
                    roomDatabase.l();
                }
            }
        };
        return d0.d0_2.e(this.db, callable, continuation);
    }

    @Override
    public final Object loadJobHistoryPage(UUID uuid, long j, long j2, int i, int i2, oh.q_2 continuation) {
        TreeMap<Integer, k5.r_2> queryPool = k5.r_2.y;
        // Five placeholders, bound in order: driverId, start, end, LIMIT, OFFSET. >= and <=
        // include both ends, the same as BETWEEN in the other queries.
        k5.r_2 roomSQLiteQueryF = k5.r_2.a_2.a(5, "SELECT COUNT(*) FROM JOB_HISTORY WHERE driverId = ? AND date >= ? AND date <= ? LIMIT ? OFFSET ?");
        String stringFromUuid = this.uuidConverter.fromUuid(uuid);
        if (stringFromUuid == null) {
            roomSQLiteQueryF.P(1);
        } else {
            roomSQLiteQueryF.j(1, stringFromUuid);
        }
        roomSQLiteQueryF.w(2, j);
        roomSQLiteQueryF.w(3, j2);
        // i goes to LIMIT and i2 goes to OFFSET.
        roomSQLiteQueryF.w(4, i);
        roomSQLiteQueryF.w(5, i2);
        CancellationSignal cancellationSignal = new CancellationSignal();
        IntScalarQuery intScalarQuery = new IntScalarQuery(this, roomSQLiteQueryF);
        return d0.d0_2.d(this.db, cancellationSignal, intScalarQuery, continuation);
    }

    @Override
    public final JobHistoryPagingSource findJobHistoryCount(UUID uuid, long j, long j2) {
        TreeMap<Integer, k5.r_2> queryPool = k5.r_2.y;
        // Same query as findJobHistoryPage without the status filter, so it takes three
        // placeholders instead of four.
        k5.r_2 roomSQLiteQueryF = k5.r_2.a_2.a(3, "SELECT * FROM JOB_HISTORY WHERE driverId = ? AND date BETWEEN ? AND ? ORDER BY DATE DESC");
        String stringFromUuid = this.uuidConverter.fromUuid(uuid);
        if (stringFromUuid == null) {
            roomSQLiteQueryF.P(1);
        } else {
            roomSQLiteQueryF.j(1, stringFromUuid);
        }
        roomSQLiteQueryF.w(2, j);
        roomSQLiteQueryF.w(3, j2);
        String[] tableNames = {"JOB_HISTORY"};
        k5.n_2 roomDatabase = this.db;
        return new JobHistoryPagingSource(this, roomSQLiteQueryF, roomDatabase, tableNames);
    }
}
