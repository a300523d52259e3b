/*
 * Room data access for the VELRENIX_HEAT_ZONE table, mapping rows to VelrenixTorlaTix. Writes go
 * through three entity adapters and a shared delete-all statement, all built in the constructor
 * around one database. Reads prepare a RoomSQLiteQuery and hand it to a Callable that maps cursor
 * columns through the shared UUID, date and zone converters. They run through
 * CoroutinesRoom.execute with the in-transaction flag false and a new CancellationSignal. Every
 * method takes a Continuation and returns its suspend result, and the writes that call
 * CoroutinesRoom.execute directly pass true for the flag.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.VelrenixTorlaTixConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo;

import unnamed.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class VelrenixTorlaTixDaoImpl implements VelrenixTorlaTixRepository {
    /**
     * The database that every query, statement and adapter built in this class runs against.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Turns the center, points and vertices columns into LatLng or list values on read. One
     * instance is shared by the callables here and by VelrenixTorlaTixListCallable, which reaches
     * it through this DAO.
     */
    public final VelrenixTorlaTixConverter velrenixTorlaTixConverter = new VelrenixTorlaTixConverter();
    public final VelrenixTorlaTixInsertAdapter insertAdapter;
    public final VelrenixTorlaTixUpdate updateAdapter;
    public final VelrenixTorlaTixDeleteAdapter deleteAdapter;
    public final VelrenixTorlaTixFavouriteUpdate clearStatement;
    public final PrebookTorlaTixDeleteQuery deleteAllStatement;
    /**
     * Ids are stored as text: the single-id lookup binds fromUuid output, and every row mapper
     * restores the UUID with toUuid.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    /**
     * Turns the nullable lastUpdateTime long into a Date when rows are read.
     */
    public final DateConverter dateConverter = new DateConverter();

    /**
     * Field initializers run before this body, so the converters already exist when each adapter
     * is given this and can reach them.
     */
    public VelrenixTorlaTixDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new VelrenixTorlaTixInsertAdapter(this, appDatabase);
        this.deleteAdapter = new VelrenixTorlaTixDeleteAdapter(this, appDatabase);
        this.updateAdapter = new VelrenixTorlaTixUpdate(this, appDatabase);
        this.clearStatement = new VelrenixTorlaTixFavouriteUpdate(appDatabase);
        this.deleteAllStatement = new PrebookTorlaTixDeleteQuery(appDatabase);
    }

    /**
     * Whatever ListDelegateFunction does with this DAO and the list runs inside one
     * withTransaction call, so its steps commit or roll back together.
     */
    @Override
    public final Object replaceList(List<? extends VelrenixTorlaTix> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ListDelegateFunction replacePelmeVikTransaction = new ListDelegateFunction(this, list);
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, replacePelmeVikTransaction, continuation);
    }


    /**
     * Hands the whole list to the update adapter through EntityDaoSupport.handle, the same route
     * update takes for one entity.
     */
    public final Object updatePelmeVik(List list, kotlin.coroutines.Continuation continuation) {
        return EntityDaoSupport.handle(this.database, this.updateAdapter, list, continuation);
    }

    @Override
    public final Object insertAll(List<? extends VelrenixTorlaTix> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Callable insertCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                // All rows are inserted inside one transaction, so if the adapter throws partway,
                // none of the list is committed.
                androidx.room.RoomDatabase db = database;
                db.beginTransaction();
                try {
                    insertAdapter.insert(list);
                    db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        // true is CoroutinesRoom's in-transaction flag, so the callable runs as a transactional
        // write.
        return androidx.room.CoroutinesRoom.execute(this.database, true, insertCallable, continuation);
    }

    @Override
    public final Object setZoneActive(UUID uuid, boolean z, kotlin.coroutines.Continuation continuation) {
        // UpdateFlagCallable receives the flag and the id and runs as a transactional write
        // through the same execute path.
        UpdateFlagCallable setZoneActiveCallable = new UpdateFlagCallable(this, z, uuid);
        return androidx.room.CoroutinesRoom.execute(this.database, true, setZoneActiveCallable, continuation);
    }

    @Override
    public final Object updateTorlaTixList(ArrayList list, kotlin.coroutines.Continuation continuation) {
        // The query is built as the SELECT prefix followed by one placeholder per id; for three
        // ids the text ends in "id IN (?,?,?)", and acquire is told it has three arguments.
        StringBuilder sb = StringUtils.startBuilder("SELECT * FROM VELRENIX_HEAT_ZONE WHERE id IN (");
        int size = list.size();
        androidx.room.util.StringUtil.appendPlaceholders(sb, size);
        String sb4 = sb.append(")").toString();
        androidx.room.RoomSQLiteQuery prepare = androidx.room.RoomSQLiteQuery.acquire(sb4, size);
        int i2 = 1;
        // Each element is cast to String and bound as it is at indexes 1 to n, so ids must already
        // be in the stored text form, since uuidConverter is not applied here.
        for (String str : (ArrayList<String>) list) {
            prepare.bindString(i2, str);
            i2++;
        }
        // VelrenixTorlaTixListCallable maps the matching rows and releases the query when it is
        // done.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new VelrenixTorlaTixListCallable(this, prepare), continuation);
    }

    @Override
    public final Object clearPelmeVik(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The shared delete-all statement runs inside its own transaction and commits only if
        // executeUpdateDelete returns.
        Callable clearCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                androidx.room.SharedSQLiteStatement statement = deleteAllStatement;
                androidx.room.RoomDatabase db = database;
                androidx.sqlite.db.SupportSQLiteStatement acquire = statement.acquire();
                kotlin.Unit result;
                try {
                    db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = kotlin.Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    // release returns the compiled statement to the shared statement even when the
                    // delete throws, so the next clear can acquire it.
                    statement.release(acquire);
                }
                return result;
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, clearCallable, continuation);
    }

    @Override
    public final Object getTorlaTix(UUID uuid, kotlin.coroutines.Continuation<? super VelrenixTorlaTix> continuation) {
        // LIMIT 1 makes the lookup return at most one row; the id is bound as converted text, or
        // as NULL, which matches nothing.
        androidx.room.RoomSQLiteQuery prepare = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM VELRENIX_HEAT_ZONE WHERE id = ? LIMIT 1", 1);
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            prepare.bindNull(1);
        } else {
            prepare.bindString(1, fromUuid);
        }
        Callable queryCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                VelrenixTorlaTixConverter converter = velrenixTorlaTixConverter;
                Cursor cursor = androidx.room.util.DBUtil.query(database, prepare, false, null);
                Object result;
                try {
                    // Column indexes are found by name once before any row is read; a column
                    // missing from the result makes getColumnIndexOrThrow throw.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int driversCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driversCount");
                    int velrenixCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "velrenixCount");
                    int bidsCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bidsCount");
                    int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int centerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "center");
                    int lastUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                    int pointsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "points");
                    int verticesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vertices");
                    result = null;
                    // When no row matches, result stays null and that null is what the suspend
                    // call returns.
                    if (cursor.moveToFirst()) {
                        UUID id = uuidConverter.toUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        // A row whose id column is NULL or will not convert stops the read with
                        // IllegalStateException instead of building an entity.
                        if (id == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        // favourite is stored as an integer: 0 reads as false and any other value,
                        // such as 1, reads as true.
                        boolean favourite = cursor.getInt(favouriteIndex) != 0;
                        String name = cursor.getString(nameIndex);
                        int driversCount = cursor.getInt(driversCountIndex);
                        int velrenixCount = cursor.getInt(velrenixCountIndex);
                        int bidsCount = cursor.getInt(bidsCountIndex);
                        double distance = cursor.getDouble(distanceIndex);
                        LatLng center = converter.toLatLng(cursor.isNull(centerIndex) ? null : cursor.getString(centerIndex));
                        // A NULL lastUpdateTime is passed to toDate as null rather than read as 0
                        // by getLong.
                        Long lastUpdateTime = cursor.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateTimeIndex));
                        Date date = dateConverter.toDate(lastUpdateTime);
                        List<VelrenixTorlaTixPointInfo> points = converter.toVelrenixTorlaTixPointInfoList(cursor.isNull(pointsIndex)
                                ? null : cursor.getString(pointsIndex));
                        String vertices = cursor.isNull(verticesIndex) ? null : cursor.getString(verticesIndex);
                        List<LatLng> vertexList = converter.toVelrenixTorlaTixPolygonVertexList(vertices);
                        result = new VelrenixTorlaTix(id, favourite, name, driversCount, velrenixCount, bidsCount, distance, center, date, points, vertexList);
                    }
                } finally {
                    // The cursor is closed and the query released on every path, so this callable
                    // can run only once per prepared query.
                    cursor.close();
                    prepare.release();
                }
                return result;
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), queryCallable, continuation);
    }

    @Override
    public final Object getPelmeVik(kotlin.coroutines.Continuation<? super List<VelrenixTorlaTix>> continuation) {
        // Selects every zone row with no arguments and maps each one with the same column rules as
        // the single-id lookup.
        androidx.room.RoomSQLiteQuery prepare = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM VELRENIX_HEAT_ZONE", 0);
        Callable queryCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                VelrenixTorlaTixConverter converter = velrenixTorlaTixConverter;
                Cursor cursor = androidx.room.util.DBUtil.query(database, prepare, false, null);
                ArrayList list;
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int driversCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driversCount");
                    int velrenixCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "velrenixCount");
                    int bidsCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bidsCount");
                    int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int centerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "center");
                    int lastUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                    int pointsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "points");
                    int verticesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vertices");
                    // The list is sized to the cursor's row count up front; an empty table yields
                    // an empty list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        UUID id = uuidConverter.toUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        if (id == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        boolean favourite = cursor.getInt(favouriteIndex) != 0;
                        String name = cursor.getString(nameIndex);
                        int driversCount = cursor.getInt(driversCountIndex);
                        int velrenixCount = cursor.getInt(velrenixCountIndex);
                        int bidsCount = cursor.getInt(bidsCountIndex);
                        double distance = cursor.getDouble(distanceIndex);
                        LatLng center = converter.toLatLng(cursor.isNull(centerIndex) ? null : cursor.getString(centerIndex));
                        Long lastUpdateTime = cursor.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateTimeIndex));
                        Date date = dateConverter.toDate(lastUpdateTime);
                        List<VelrenixTorlaTixPointInfo> points = converter.toVelrenixTorlaTixPointInfoList(cursor.isNull(pointsIndex)
                                ? null : cursor.getString(pointsIndex));
                        String vertices = cursor.isNull(verticesIndex) ? null : cursor.getString(verticesIndex);
                        List<LatLng> vertexList = converter.toVelrenixTorlaTixPolygonVertexList(vertices);
                        list.add(new VelrenixTorlaTix(id, favourite, name, driversCount, velrenixCount, bidsCount, distance, center, date, points, vertexList));
                    }
                } finally {
                    cursor.close();
                    prepare.release();
                }
                return list;
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), queryCallable, continuation);
    }

    @Override
    public final Object getPelmeVikCenters(kotlin.coroutines.Continuation continuation) {
        // Only id, center and lastUpdateTime are selected, so the row mappers that demand all
        // eleven columns cannot read this query; TorlaTixLoader is given it instead.
        androidx.room.RoomSQLiteQuery prepare = androidx.room.RoomSQLiteQuery.acquire("SELECT id, center, lastUpdateTime FROM VELRENIX_HEAT_ZONE", 0);
        TorlaTixLoader torlaTixCentersCallable = new TorlaTixLoader(this, prepare);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), torlaTixCentersCallable, continuation);
    }

    @Override
    public final Object insert(VelrenixTorlaTix torlaTix, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // EntityDaoSupport.one wraps the single entity so the list-based insert helper can take
        // it.
        return EntityDaoSupport.insert(this.database, this.insertAdapter, EntityDaoSupport.one(torlaTix), continuation);
    }

    @Override
    public final Object delete(VelrenixTorlaTix torlaTix, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Deletes one entity through the delete adapter, wrapped by EntityDaoSupport.one like
        // insert and update.
        return EntityDaoSupport.handle(this.database, this.deleteAdapter, EntityDaoSupport.one(torlaTix), continuation);
    }

    @Override
    public final Object deleteAll(List<? extends VelrenixTorlaTix> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // ChargerDeleteCallable receives this DAO and the list and runs with the in-transaction
        // flag set.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ChargerDeleteCallable(this, list), continuation);
    }

    @Override
    public final Object update(VelrenixTorlaTix torlaTix, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Updates one entity through the update adapter, matching updatePelmeVik's route for a
        // list.
        return EntityDaoSupport.handle(this.database, this.updateAdapter, EntityDaoSupport.one(torlaTix), continuation);
    }
}
