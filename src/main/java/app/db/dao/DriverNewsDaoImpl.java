/*
 * Implements the driver news DAO on top of Room. Writes go through Callables handed to
 * CoroutinesRoom.execute, which runs them off the caller's thread and resumes the Kotlin
 * continuation when they finish. Reads return either a cursor mapper or a Flow. The shared
 * statements and entity adapters are built once in the constructor against one database and reused
 * by every call. Separate Callable classes read __db and __preparedStmtOfDeleteAll directly.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DriverNewsDaoImpl implements DriverNewsDao {
    public final DriverNewsWasReadUpdate deleteAdapter;
    /**
     * DeleteByTimeCallable reads this field directly and binds a time into it, so the field must
     * stay visible to that class.
     */
    public final DeleteNewsAfterDateQuery __preparedStmtOfDeleteAll;
    public final RoomDatabase __db;

    public final UuidConverter uuidConverter = new UuidConverter();
    /**
     * These converters decode the stored id string and date number back into UUID and Date when
     * observeAll builds a DriverNews.
     */
    public final DateConverter dateConverter = new DateConverter();

    public final DeleteAllNewsQuery __preparedStmtOfClearAllNews;
    public final DriverNewsInsertAdapter driverNewsInsertAdapter;
    public final DriverNewsDeleteAdapter driverNewsDeleteAdapter;
    public final DriverNewsUpdater driverNewsUpdater;

    /**
     * Every adapter and shared statement is created once here and tied to the same database.
     * Concurrent calls therefore share them, and every acquire must be paired with a release.
     */
    public DriverNewsDaoImpl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.driverNewsInsertAdapter = new DriverNewsInsertAdapter(this,appDatabase);
        this.driverNewsDeleteAdapter = new DriverNewsDeleteAdapter(this, appDatabase);
        this.driverNewsUpdater = new DriverNewsUpdater(this, appDatabase);
        this.deleteAdapter = new DriverNewsWasReadUpdate(appDatabase);
        new DeleteNewsByIdQuery(appDatabase);
        this.__preparedStmtOfDeleteAll = new DeleteNewsAfterDateQuery(appDatabase);
        this.__preparedStmtOfClearAllNews = new DeleteAllNewsQuery(appDatabase);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                // Follows the same acquire, run and release order as DeleteByTimeCallable, but
                // with no parameters to bind.
                DeleteAllNewsQuery deleteAllNewsQuery = __preparedStmtOfClearAllNews;
                RoomDatabase database = __db;
                SupportSQLiteStatement acquire = deleteAllNewsQuery.acquire();
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllNewsQuery.release(acquire);
                }
            }
        };
        // Passing true asks Room to run the callable as a transaction. The call suspends until the
        // delete has committed or thrown.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    /**
     * j is an exclusive lower bound on date, and matching rows come newest first.
     */
    @Override
    public final DriverNewsCursorMapper loadSince(long j) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DRIVER_NEWS WHERE date > ? ORDER BY date DESC", 1);
        acquire.bindLong(1, j);
        // The acquired query is bound with j and handed, together with the database and the
        // DRIVER_NEWS table name, to DriverNewsCursorMapper.
        return new DriverNewsCursorMapper(this, acquire, this.__db, new String[]{"DRIVER_NEWS"});
    }

    @Override
    public final Object insertAll(final List<? extends DriverNews> list, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase database = __db;
                // The whole list is inserted in one transaction, so if any insert throws, none of
                // the rows commit.
                database.beginTransaction();
                try {
                    driverNewsInsertAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }


    @Override
    public final Object markAsRead(UUID id, Continuation<? super Unit> continuation) {
        // markAsRead and updateById put their work in standalone Callable classes rather than
        // inner ones, but both still go through the same transactional execute call.
        return CoroutinesRoom.execute(this.__db, true, new DeleteByUuidCall(this, id), continuation);
    }

    @Override
    public final Object updateById(long j, Continuation<? super Unit> continuation) {
        // DeleteByTimeCallable binds j as the only parameter of __preparedStmtOfDeleteAll.
        return CoroutinesRoom.execute(this.__db, true, new DeleteByTimeCallable(this, j), continuation);
    }

    @Override
    public final Flow<DriverNews> observeAll() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
        // Picks the oldest news item that requires reading and is still unread, limited to one
        // row, so each emission holds at most one item.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM DRIVER_NEWS WHERE readRequired = 1 AND wasRead = 0 ORDER BY date LIMIT 1", 0);
        // createFlow runs the callable again each time DRIVER_NEWS changes and emits the result.
        // Passing false means these reads are not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"DRIVER_NEWS"}, new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase database = __db;
                RoomSQLiteQuery bindableQuery = acquire;
                // Stays null when the cursor is empty, so the flow emits null once no unread
                // required news remains.
                DriverNews driverNews = null;
                Long valueOf;
                Cursor query = DBUtil.query(database, bindableQuery, false, null);
                try {
                    // Columns are looked up by name, so the order in which SELECT * returns them
                    // does not matter, and a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "body");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "readRequired");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "wasRead");
                    if (query.moveToFirst()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        UUID uuid = uuidConverter.toUuid(string);
                        // id and date are required. A NULL in either column, or a converter that
                        // returns null, stops the read with IllegalStateException instead of
                        // building a DriverNews.
                        if (uuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            valueOf = null;
                        } else {
                            valueOf = query.getLong(columnIndexOrThrow2);
                        }
                        Date date = dateConverter.toDate(valueOf);
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // title and body are read with no null check, so they are assumed to be
                        // present.
                        String string2 = query.getString(columnIndexOrThrow3);
                        String string3 = query.getString(columnIndexOrThrow4);
                        boolean z = true;
                        // Both flags decode as true for any nonzero integer: 1 gives true and 0
                        // gives false.
                        driverNews = new DriverNews(uuid, date, string2, string3, query.getInt(columnIndexOrThrow5) != 0, query.getInt(columnIndexOrThrow6) == 0 ? false : z);
                    }
                    return driverNews;
                } finally {
                    query.close();
                }
            }

            // The same query object is reused on every re-run of the flow, so it goes back to
            // Room's pool only when this callable is finalized.
            @Override
            public final void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public final Object insert(DriverNews o, Continuation continuation) {
        DriverNews driverNews = (DriverNews) o;
        return CoroutinesRoom.execute(this.__db, true, new DeleteDriverNewsCallable(this, driverNews), continuation);
    }

    @Override
    public final Object delete(DriverNews driverNews, Continuation continuation) {
        // EntityDaoSupport.one lets a single entity take the same handle path as the list overload
        // below.
        return EntityDaoSupport.handle(this.__db, this.driverNewsDeleteAdapter, EntityDaoSupport.one(driverNews), continuation);
    }

    @Override
    public final Object deleteAll(List<? extends DriverNews> list, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.__db, this.driverNewsDeleteAdapter, list, continuation);
    }

    @Override
    public final Object replaceList(List<? extends DriverNews> list, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.insert(this.__db, this.driverNewsInsertAdapter, list, continuation);
    }

    @Override
    public final Object update(DriverNews driverNews, Continuation continuation) {
        // Updates go through the same handle helper as deletes but with driverNewsUpdater, so the
        // adapter passed in decides which SQL runs.
        return EntityDaoSupport.handle(this.__db, this.driverNewsUpdater, EntityDaoSupport.one(driverNews), continuation);
    }
}
