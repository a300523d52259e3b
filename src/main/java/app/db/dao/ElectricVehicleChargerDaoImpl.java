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

import unnamed.StringBuilders;

/**
 * Stores chargers in ELECTRIC_VEHICLE_CHARGER, with ids and coordinates held as strings through
 * the two converters.
 */
public final class ElectricVehicleChargerDaoImpl implements ElectricVehicleChargerDao {
    public final k5.n_2 __db;
    public final ElectricVehicleChargerInsertAdapter __insertionAdapterOfElectricVehicleCharger;
    public final UuidConverter uuidConverter = new UuidConverter();
    public final ElectricVehicleChargerConverter chargerConverter = new ElectricVehicleChargerConverter();

    public ElectricVehicleChargerDaoImpl(AppDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfElectricVehicleCharger = new ElectricVehicleChargerInsertAdapter(this, database);
        new ElectricVehicleChargerDeleteAdapter(this, database);
        new ElectricVehicleChargerUpdate(this, database);
    }

    @Override
    public final Flow<List<ElectricVehicleCharger>> observeChargers() {
        // There are no placeholders. The callable keeps acquire for its whole life and calls k()
        // only in finalize(), because the same query runs on every call().
        final k5.r_2 acquire = k5.r_2.a_2.a(0, "SELECT * FROM ELECTRIC_VEHICLE_CHARGER");
        return d0.d0_2.c(this.__db, new String[]{"ELECTRIC_VEHICLE_CHARGER"}, new Callable<List<ElectricVehicleCharger>>() {
            @Override
            public final void finalize() {
                acquire.k();
            }

            @Override
            public List<ElectricVehicleCharger> call() throws Exception {
                Cursor query = o5.b_2.a(ElectricVehicleChargerDaoImpl.this.__db, acquire);
                try {
                    int columnIndexOrThrow = o5.a_2.a(query, "id");
                    int columnIndexOrThrow2 = o5.a_2.a(query, "name");
                    int columnIndexOrThrow3 = o5.a_2.a(query, "address");
                    int columnIndexOrThrow4 = o5.a_2.a(query, "coordinates");
                    int columnIndexOrThrow5 = o5.a_2.a(query, "maxPower");
                    int columnIndexOrThrow6 = o5.a_2.a(query, "connectorsCount");
                    // Presized from the row count; an empty table gives an empty list.
                    ArrayList<ElectricVehicleCharger> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // If id or coordinates convert to null, the whole read fails with
                        // IllegalStateException. name, address, maxPower and connectorsCount are
                        // not checked.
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
                    query.close();
                }
            }
        });
    }

    /**
     * The whole list goes to the adapter in one g(...) call. l() in finally runs whatever g does.
     */
    @Override
    public final Object insertAll(final List<? extends ElectricVehicleCharger> chargers, Continuation<? super Unit> continuation) {
        return d0.d0_2.e(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                k5.n_2 db = ElectricVehicleChargerDaoImpl.this.__db;
                db.c();
                try {
                    ElectricVehicleChargerDaoImpl.this.__insertionAdapterOfElectricVehicleCharger.g(chargers);
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteByIds(final List<UUID> list, Continuation<? super Unit> continuation) {
        return d0.d0_2.e(this.__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL text depends on list.size(), so it is built and compiled on every call
                // rather than held as a prepared statement.
                StringBuilder newStringBuilder = StringBuilders.startingWith("DELETE FROM ELECTRIC_VEHICLE_CHARGER WHERE id IN (");
                o5.c_2.a(list.size(), newStringBuilder);
                String sql = newStringBuilder.append(")").toString();
                k5.n_2 db = ElectricVehicleChargerDaoImpl.this.__db;
                r5.f_2 compileStatement = db.d(sql);
                // Placeholder indexes start at 1 and advance once per id, so the k-th id binds at
                // index k. For example, three ids use indexes 1, 2 and 3.
                int i = 1;
                for (UUID uuid : list) {
                    String fromUuid = ElectricVehicleChargerDaoImpl.this.uuidConverter.fromUuid(uuid);
                    if (fromUuid == null) {
                        compileStatement.P(i);
                    } else {
                        compileStatement.j(i, fromUuid);
                    }
                    i++;
                }
                // All binding is done before c(). An exception while binding ends the call without
                // reaching c() or l().
                db.c();
                try {
                    compileStatement.m();
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }
}
