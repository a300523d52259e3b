/*
 * Runs the id-list query built in VelrenixTorlaTixDaoImpl.updateTorlaTixList and returns an
 * ArrayList of VelrenixTorlaTix in cursor order. It reads the DAO's database and its shared UUID,
 * date and zone converters, so it must be created with the same DAO that prepared the query. The
 * query is released before call returns or throws, so each instance can run only once.
 */
package app.db.dao;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.converter.VelrenixTorlaTixConverter;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to VelrenixTorlaTix with the same column rules as
 * getPelmeVik. updateTorlaTixList builds the query.
 */
public final class VelrenixTorlaTixListCallable implements Callable {
    public final androidx.room.RoomSQLiteQuery statement;
    public final VelrenixTorlaTixDaoImpl dao;

    public VelrenixTorlaTixListCallable(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = velrenixTorlaTixDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // The zone converter is read once from the DAO and reused for every row's center, points
        // and vertices.
        VelrenixTorlaTixConverter velrenixTorlaTixConverter = dao.velrenixTorlaTixConverter;
        Cursor query = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
        try {
            // All eleven columns must be present in the result, so a query that selects fewer,
            // such as the three-column centers query, would make getColumnIndexOrThrow throw here.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int driversCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "driversCount");
            int velrenixCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "velrenixCount");
            int bidsCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "bidsCount");
            int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "distance");
            int centerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "center");
            int lastUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastUpdateTime");
            int pointsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "points");
            int verticesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "vertices");
            // Presized to the cursor's row count; when no ids match, the loop never runs and an
            // empty list is returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                UUID uuid = dao.uuidConverter.toUuid(query.isNull(idIndex) ? null : query.getString(idIndex));
                // A row whose id is NULL or will not convert stops the whole read with
                // IllegalStateException, and rows already mapped are discarded.
                if (uuid != null) {
                    // Any nonzero stored value, for example 1, gives true; only 0 gives false.
                    boolean favourite = true;
                    if (query.getInt(favouriteIndex) == 0) {
                        favourite = false;
                    }
                    String name = query.getString(nameIndex);
                    int driversCount = query.getInt(driversCountIndex);
                    int velrenixCount = query.getInt(velrenixCountIndex);
                    int bidsCount = query.getInt(bidsCountIndex);
                    double distance = query.getDouble(distanceIndex);
                    LatLng latLng = velrenixTorlaTixConverter.toLatLng(query.isNull(centerIndex) ? null : query.getString(centerIndex));
                    // lastUpdateTime is checked with isNull first, so a NULL column reaches toDate
                    // as null instead of 0.
                    Date date = dao.dateConverter.toDate(query.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(query.getLong(lastUpdateTimeIndex)));
                    List<VelrenixTorlaTixPointInfo> velrenixTorlaTixPointInfoList = velrenixTorlaTixConverter.toVelrenixTorlaTixPointInfoList(query.isNull(pointsIndex) ? null : query.getString(pointsIndex));
                    // Points and vertices are both stored as text and only decoded here, with NULL
                    // columns passed to the converter as null.
                    List<LatLng> velrenixTorlaTixPolygonVertexList = velrenixTorlaTixConverter.toVelrenixTorlaTixPolygonVertexList(query.isNull(verticesIndex) ? null : query.getString(verticesIndex));
                    arrayList.add(new VelrenixTorlaTix(uuid, favourite, name, driversCount, velrenixCount, bidsCount, distance, latLng, date, velrenixTorlaTixPointInfoList, velrenixTorlaTixPolygonVertexList));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
            }
            // On success the cursor is closed and the query released before the list is returned.
            query.close();
            statement.release();
            return arrayList;
        } catch (Throwable th) {
            // On any failure the cursor and query are freed in the same order before the original
            // error is rethrown.
            query.close();
            statement.release();
            throw th;
        }
    }
}
