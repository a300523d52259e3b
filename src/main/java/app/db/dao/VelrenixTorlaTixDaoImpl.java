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

import app.pelmevik.vm.SetFavouriteTorlaTixCoroutine;
import app.repository.TorlaTixVerticesLoadContinuation;
import app.repository.LoadVelrenixPelmeVikContinuation2;
import app.repository.LoadVerticesContinuation2;
import unnamed.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Every method hands its work to d0.d0_2 or k5.p_2 together with the database and the caller's
 * continuation. Reads also pass a fresh CancellationSignal.
 */
public final class VelrenixTorlaTixDaoImpl implements VelrenixTorlaTixRepository {
    public final k5.n_2 database;
    public final VelrenixTorlaTixConverter velrenixTorlaTixConverter = new VelrenixTorlaTixConverter();
    public final VelrenixTorlaTixInsertAdapter insertAdapter;
    public final VelrenixTorlaTixUpdate updateAdapter;
    public final VelrenixTorlaTixFavouriteUpdate clearStatement;
    public final PrebookTorlaTixDeleteQuery deleteAllStatement;
    public final UuidConverter uuidConverter = new UuidConverter();
    public final DateConverter dateConverter = new DateConverter();

    public VelrenixTorlaTixDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new VelrenixTorlaTixInsertAdapter(this, appDatabase);
        new VelrenixTorlaTixDeleteAdapter(this, appDatabase);
        this.updateAdapter = new VelrenixTorlaTixUpdate(this, appDatabase);
        this.clearStatement = new VelrenixTorlaTixFavouriteUpdate(appDatabase);
        this.deleteAllStatement = new PrebookTorlaTixDeleteQuery(appDatabase);
    }

    @Override
    public final Object replaceList(List list, LoadVelrenixPelmeVikContinuation2 continuation) {
        ReplacePelmeVikTransaction replacePelmeVikTransaction = new ReplacePelmeVikTransaction(this, list);
        return k5.p_2.a(this.database, replacePelmeVikTransaction, continuation);
    }

    @Override
    public final Object updatePelmeVik(List list, LoadVerticesContinuation2 continuation) {
        UpdatePelmeVikCallable updatePelmeVikCallable = new UpdatePelmeVikCallable(this, list);
        return d0.d0_2.e(this.database, updatePelmeVikCallable, continuation);
    }

    @Override
    public final Object insertAll(List<? extends VelrenixTorlaTix> list, aw.e_2<? super wv.g0_2> continuation) {
        // The return of db.o is skipped if insertAdapter.g throws, while db.l still runs from the
        // finally block. A failed insert therefore never reaches o, and a successful one reaches o
        // before l.
        Callable insertCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                k5.n_2 db = database;
                db.c();
                try {
                    insertAdapter.g(list);
                    db.o();
                    return wv.g0_2.a;
                } finally {
                    db.l();
                }
            }
        };
        return d0.d0_2.e(this.database, insertCallable, continuation);
    }

    @Override
    public final Object setZoneActive(UUID uuid, boolean z, SetFavouriteTorlaTixCoroutine continuation) {
        SetZoneActiveCallable setZoneActiveCallable = new SetZoneActiveCallable(this, z, uuid);
        return d0.d0_2.e(this.database, setZoneActiveCallable, continuation);
    }

    @Override
    public final Object updateTorlaTixList(ArrayList list, LoadVerticesContinuation2 continuation) {
        // Builds one placeholder per id. The same size goes both to o5.c_2.a and to the prepared
        // query, so the bound count matches the list. For three ids the loop below binds slots 1,
        // 2 and 3.
        StringBuilder sb = StringUtils.newBuilder("SELECT * FROM VELRENIX_HEAT_ZONE WHERE id IN (");
        int size = list.size();
        o5.c_2.a(size, sb);
        String sb4 = sb.append(")").toString();
        k5.r_2 prepare = k5.r_2.a_2.a(size, sb4);
        int i2 = 1;
        // Each element is cast to String as it is read, so a non-String element throws
        // ClassCastException before the query is handed off. Binding slots start at 1, not 0.
        for (String str : (ArrayList<String>) list) {
            prepare.j(i2, str);
            i2++;
        }
        return d0.d0_2.d(this.database, new CancellationSignal(), new VelrenixTorlaTixListCallable(this, prepare), continuation);
    }

    @Override
    public final Object clearPelmeVik(aw.e_2<? super wv.g0_2> continuation) {
        // The statement is taken from deleteAllStatement before the try. The outer finally hands
        // it back through c(acquire) even when m or the database calls throw, and the inner
        // finally makes l run before that.
        Callable clearCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                k5.x_2 statement = deleteAllStatement;
                k5.n_2 db = database;
                r5.f_2 acquire = statement.a();
                wv.g0_2 result;
                try {
                    db.c();
                    try {
                        acquire.m();
                        db.o();
                        result = wv.g0_2.a;
                    } finally {
                        db.l();
                    }
                } finally {
                    statement.c(acquire);
                }
                return result;
            }
        };
        return d0.d0_2.e(this.database, clearCallable, continuation);
    }

    @Override
    public final Object getTorlaTix(UUID uuid, aw.e_2<? super VelrenixTorlaTix> continuation) {
        // LIMIT 1 combined with moveToFirst yields at most one zone. An unknown id gives null
        // rather than an exception.
        k5.r_2 prepare = k5.r_2.a_2.a(1, "SELECT * FROM VELRENIX_HEAT_ZONE WHERE id = ? LIMIT 1");
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            prepare.P(1);
        } else {
            prepare.j(1, fromUuid);
        }
        Callable queryCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                VelrenixTorlaTixConverter converter = velrenixTorlaTixConverter;
                Cursor cursor = o5.b_2.a(database, prepare);
                Object result;
                try {
                    // Column indexes are looked up by name, so the mapping does not depend on the
                    // column order of SELECT *.
                    int idIndex = o5.a_2.a(cursor, "id");
                    int favouriteIndex = o5.a_2.a(cursor, "favourite");
                    int nameIndex = o5.a_2.a(cursor, "name");
                    int driversCountIndex = o5.a_2.a(cursor, "driversCount");
                    int velrenixCountIndex = o5.a_2.a(cursor, "velrenixCount");
                    int bidsCountIndex = o5.a_2.a(cursor, "bidsCount");
                    int distanceIndex = o5.a_2.a(cursor, "distance");
                    int centerIndex = o5.a_2.a(cursor, "center");
                    int lastUpdateTimeIndex = o5.a_2.a(cursor, "lastUpdateTime");
                    int pointsIndex = o5.a_2.a(cursor, "points");
                    int verticesIndex = o5.a_2.a(cursor, "vertices");
                    result = null;
                    if (cursor.moveToFirst()) {
                        UUID id = uuidConverter.toUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        // A row without a usable id aborts the read with IllegalStateException
                        // instead of producing a zone with a null key.
                        if (id == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        // Any non-zero stored value counts as favourite.
                        boolean favourite = cursor.getInt(favouriteIndex) != 0;
                        String name = cursor.getString(nameIndex);
                        int driversCount = cursor.getInt(driversCountIndex);
                        int velrenixCount = cursor.getInt(velrenixCountIndex);
                        int bidsCount = cursor.getInt(bidsCountIndex);
                        double distance = cursor.getDouble(distanceIndex);
                        // Nullable columns are tested with isNull first, so a NULL reaches the
                        // converters as null rather than as a cursor default such as 0.
                        LatLng center = converter.toLatLng(cursor.isNull(centerIndex) ? null : cursor.getString(centerIndex));
                        Long lastUpdateTime = cursor.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(cursor.getLong(lastUpdateTimeIndex));
                        Date date = dateConverter.toDate(lastUpdateTime);
                        List<VelrenixTorlaTixPointInfo> points = converter.toVelrenixTorlaTixPointInfoList(cursor.isNull(pointsIndex)
                                ? null : cursor.getString(pointsIndex));
                        String vertices = cursor.isNull(verticesIndex) ? null : cursor.getString(verticesIndex);
                        List<LatLng> vertexList = converter.toVelrenixTorlaTixPolygonVertexList(vertices);
                        result = new VelrenixTorlaTix(id, favourite, name, driversCount, velrenixCount, bidsCount, distance, center, date, points, vertexList);
                    }
                } finally {
                    // Closing the cursor and calling prepare.k() happen on success and on the
                    // null-id exception alike.
                    cursor.close();
                    prepare.k();
                }
                return result;
            }
        };
        return d0.d0_2.d(this.database, new CancellationSignal(), queryCallable, continuation);
    }

    @Override
    public final Object getPelmeVik(aw.e_2<? super List<VelrenixTorlaTix>> continuation) {
        k5.r_2 prepare = k5.r_2.a_2.a(0, "SELECT * FROM VELRENIX_HEAT_ZONE");
        Callable queryCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                VelrenixTorlaTixConverter converter = velrenixTorlaTixConverter;
                Cursor cursor = o5.b_2.a(database, prepare);
                ArrayList list;
                try {
                    int idIndex = o5.a_2.a(cursor, "id");
                    int favouriteIndex = o5.a_2.a(cursor, "favourite");
                    int nameIndex = o5.a_2.a(cursor, "name");
                    int driversCountIndex = o5.a_2.a(cursor, "driversCount");
                    int velrenixCountIndex = o5.a_2.a(cursor, "velrenixCount");
                    int bidsCountIndex = o5.a_2.a(cursor, "bidsCount");
                    int distanceIndex = o5.a_2.a(cursor, "distance");
                    int centerIndex = o5.a_2.a(cursor, "center");
                    int lastUpdateTimeIndex = o5.a_2.a(cursor, "lastUpdateTime");
                    int pointsIndex = o5.a_2.a(cursor, "points");
                    int verticesIndex = o5.a_2.a(cursor, "vertices");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so every row is visited. One null id
                    // aborts the whole list, not just that row.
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
                    prepare.k();
                }
                return list;
            }
        };
        return d0.d0_2.d(this.database, new CancellationSignal(), queryCallable, continuation);
    }

    @Override
    public final Object getTorlaTixCenters(TorlaTixVerticesLoadContinuation continuation) {
        // Only id, center and lastUpdateTime are selected, so the larger columns such as points
        // and vertices are not read here.
        k5.r_2 prepare = k5.r_2.a_2.a(0, "SELECT id, center, lastUpdateTime FROM VELRENIX_HEAT_ZONE");
        TorlaTixCentersCallable torlaTixCentersCallable = new TorlaTixCentersCallable(this, prepare);
        return d0.d0_2.d(this.database, new CancellationSignal(), torlaTixCentersCallable, continuation);
    }
}
