/*
 * Persists ElectricVehicleCharger rows for Room. Single and batch writes run as transactional
 * callables on Room's executor, and single entities are routed through EntityDaoSupport using the
 * insert, delete and update adapters built in the constructor. observeChargers turns each table
 * row back into an entity through this instance's UuidConverter and
 * ElectricVehicleChargerConverter. deleteByIds builds its SQL at call time because the number of
 * placeholders depends on the list size.
 */
package app.db.dao;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.ElectricVehicleChargerConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import unnamed.StringUtils;

public final class ElectricVehicleChargerDaoImpl implements ElectricVehicleChargerDao {
    public final androidx.room.RoomDatabase __db;
    public final ElectricVehicleChargerInsertAdapter __insertionAdapterOfElectricVehicleCharger;
    public final ElectricVehicleChargerDeleteAdapter deleteAdapter;
    public final ElectricVehicleChargerUpdate updateAdapter;
    /**
     * The adapters receive this instance, and Java sets these converter fields before the
     * constructor body runs.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    public final ElectricVehicleChargerConverter chargerConverter = new ElectricVehicleChargerConverter();

    public ElectricVehicleChargerDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfElectricVehicleCharger = new ElectricVehicleChargerInsertAdapter(this, database);
        this.deleteAdapter = new ElectricVehicleChargerDeleteAdapter(this, database);
        this.updateAdapter = new ElectricVehicleChargerUpdate(this, database);
    }

    @Override
    public final Flow<List<ElectricVehicleCharger>> observeChargers() {
        // The query is reused by every Flow emission, which is why it is released in finalize
        // rather than after each run.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ELECTRIC_VEHICLE_CHARGER", 0);
        // Listing ELECTRIC_VEHICLE_CHARGER makes Room rerun the callable after each change to that
        // table; false keeps the read outside a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"ELECTRIC_VEHICLE_CHARGER"}, new Callable<List<ElectricVehicleCharger>>() {
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public List<ElectricVehicleCharger> call() throws Exception {
                Cursor query = androidx.room.util.DBUtil.query(ElectricVehicleChargerDaoImpl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "address");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "coordinates");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "maxPower");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "connectorsCount");
                    // Presized to the row count; an empty table yields an empty list.
                    ArrayList<ElectricVehicleCharger> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // A row whose id or coordinates convert to null aborts the whole read with
                        // IllegalStateException. name, address, maxPower and connectorsCount are
                        // read with no null check.
                        UUID uuid = ElectricVehicleChargerDaoImpl.this.uuidConverter.toUuid(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                        if (uuid != null) {
                            String string = query.getString(columnIndexOrThrow2);
                            String string2 = query.getString(columnIndexOrThrow3);
                            LatLng latLng = ElectricVehicleChargerDaoImpl.this.chargerConverter.toLatLng(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                            if (latLng != null) {
                                arrayList.add(new ElectricVehicleCharger(uuid, string, string2, latLng, query.getDouble(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6)));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'com.google.android.gms.maps.model.LatLng', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // Only the cursor closes per run; the query must survive for the next
                    // emission.
                    query.close();
                }
            }
        });
    }

    @Override
    public final Object insertAll(final List<? extends ElectricVehicleCharger> chargers, Continuation<? super Unit> continuation) {
        // The true flag runs the callable on Room's transaction executor. The explicit begin and
        // end below make all inserts of the list commit together or not at all.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                androidx.room.RoomDatabase db = ElectricVehicleChargerDaoImpl.this.__db;
                db.beginTransaction();
                try {
                    ElectricVehicleChargerDaoImpl.this.__insertionAdapterOfElectricVehicleCharger.insert(chargers);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByIds(final List<UUID> list, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built on each call because the IN list needs one ? per id. For three
                // ids this gives DELETE FROM ELECTRIC_VEHICLE_CHARGER WHERE id IN (?,?,?).
                StringBuilder newStringBuilder = StringUtils.startBuilder("DELETE FROM ELECTRIC_VEHICLE_CHARGER WHERE id IN (");
                // An empty list appends no placeholder, leaving IN ().
                androidx.room.util.StringUtil.appendPlaceholders(newStringBuilder, list.size());
                String sql = newStringBuilder.append(")").toString();
                androidx.room.RoomDatabase db = ElectricVehicleChargerDaoImpl.this.__db;
                androidx.sqlite.db.SupportSQLiteStatement compileStatement = db.compileStatement(sql);
                // Bind indexes are 1-based and follow the list order: the first UUID binds at 1
                // and the third at 3. A null converter result binds NULL, which IN never matches.
                int i = 1;
                for (UUID uuid : list) {
                    String fromUuid = ElectricVehicleChargerDaoImpl.this.uuidConverter.fromUuid(uuid);
                    if (fromUuid == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, fromUuid);
                    }
                    i++;
                }
                // Binding happens before the transaction opens; only the delete itself runs inside
                // it.
                db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insert(ElectricVehicleCharger charger, Continuation<? super Unit> continuation) {
        // insert, delete and update differ only in the adapter they pass. EntityDaoSupport.one
        // wraps the single charger for the list-based helpers.
        return EntityDaoSupport.insert(this.__db, this.__insertionAdapterOfElectricVehicleCharger, EntityDaoSupport.one(charger), continuation);
    }

    @Override
    public final Object delete(ElectricVehicleCharger charger, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.__db, this.deleteAdapter, EntityDaoSupport.one(charger), continuation);
    }

    @Override
    public final Object deleteAll(List<? extends ElectricVehicleCharger> chargers, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.__db, this.deleteAdapter, chargers, continuation);
    }

    @Override
    public final Object replaceList(List<? extends ElectricVehicleCharger> chargers, Continuation<? super Unit> continuation) {
        // replaceList reuses insertAll unchanged and issues no delete of its own.
        return insertAll(chargers, continuation);
    }

    @Override
    public final Object update(ElectricVehicleCharger charger, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.__db, this.updateAdapter, EntityDaoSupport.one(charger), continuation);
    }
}
