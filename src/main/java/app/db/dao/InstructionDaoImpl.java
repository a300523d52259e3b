package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.InstructionDataConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Reads and writes the INSTRUCTION table. Each method wraps its work in a Callable passed to
 * d0.d0_2 along with the caller's continuation.
 */
public final class InstructionDaoImpl implements InstructionDao {
    public final AppDatabase_Impl database;
    public final InstructionDeleteStatement deleteAllAdapter;
    public final InstructionDeleteAdapter deleteAdapter;
    /**
     * Field initializers run before the constructor body, so these converters exist before the
     * adapters that receive this are built.
     */
    public final InstructionDataConverter instructionDataConverter = new InstructionDataConverter();
    public final InstructionInserter insertAdapter;
    public final DateConverter dateConverter = new DateConverter();
    public final UuidConverter uuidConverter = new UuidConverter();
    public final InstructionUpdateAdapter updateAdapter;

    public InstructionDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new InstructionInserter(this, __db);
        this.deleteAdapter = new InstructionDeleteAdapter(this, __db);
        this.updateAdapter = new InstructionUpdateAdapter(this, __db);
        this.deleteAllAdapter = new InstructionDeleteStatement(__db);
    }

    @Override
    public final Object insert(Object o, aw.e_2 continuation) {
        Instruction instruction = (Instruction) o;
        return d0.d0_2.e(this.database, new InstructionInsertCallable(this, instruction), continuation);
    }

    @Override
    public final Object update(Object o, aw.e_2 continuation) {
        Instruction instruction = (Instruction) o;
        return d0.d0_2.e(this.database, new InstructionInsertCall(this, instruction), continuation);
    }

    @Override
    public final Object insertAll(final List<? extends Instruction> list, aw.e_2<? super wv.g0_2> continuation) {
        // The whole list goes through one c()/o()/l() bracket. o() is reached only if g(list)
        // returns, and l() runs in finally either way.
        return d0.d0_2.e(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                InstructionDaoImpl instructionDaoImpl = InstructionDaoImpl.this;
                k5.n_2 appDatabase_Impl = instructionDaoImpl.database;
                appDatabase_Impl.c();
                try {
                    instructionDaoImpl.insertAdapter.g(list);
                    appDatabase_Impl.o();
                    return wv.g0_2.a;
                } finally {
                    appDatabase_Impl.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getInstructions(UUID uuid, aw.e_2<? super List<Instruction>> continuation) {
        // There is one placeholder, the driverId, and rows come back ordered by date.
        final k5.r_2 acquire = k5.r_2.a_2.a(1, "SELECT * FROM INSTRUCTION WHERE driverId = ? ORDER BY date");
        // The id is bound here, before the Callable runs, and a null converted id takes the P
        // branch.
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromUuid);
        }
        return d0.d0_2.d(this.database, new CancellationSignal(), new Callable() {
            @Override
            public final List<Instruction> call() throws Exception {
                InstructionDataConverter instructionDataConverter;
                DateConverter dateConverter;
                AppDatabase_Impl appDatabase_Impl = InstructionDaoImpl.this.database;
                k5.r_2 bindableQuery = acquire;
                UuidConverter uuidConverter = InstructionDaoImpl.this.uuidConverter;
                Cursor query = o5.b_2.a(appDatabase_Impl, bindableQuery);
                try {
                    int columnIndex = o5.a_2.a(query, "id");
                    int columnIndex2 = o5.a_2.a(query, "driverId");
                    int columnIndex3 = o5.a_2.a(query, "data");
                    int columnIndex4 = o5.a_2.a(query, "date");
                    int columnIndex5 = o5.a_2.a(query, "type");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                        UUID uuid2 = uuidConverter.toUuid(string);
                        // id, driverId and date must convert to non-null values, or
                        // IllegalStateException ends the read with no list. data and type may stay
                        // null.
                        if (uuid2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        UUID uuid3 = uuidConverter.toUuid(string2);
                        if (uuid3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        instructionDataConverter = InstructionDaoImpl.this.instructionDataConverter;
                        // data reaches toInstructionData even when the column is null.
                        InstructionData instructionData = instructionDataConverter.toInstructionData(string3);
                        Long valueOf = query.isNull(columnIndex4) ? null : Long.valueOf(query.getLong(columnIndex4));
                        dateConverter = InstructionDaoImpl.this.dateConverter;
                        Date date = dateConverter.toDate(valueOf);
                        if (date == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        arrayList.add(new Instruction(uuid2, uuid3, instructionData, date, query.isNull(columnIndex5) ? null : query.getString(columnIndex5)));
                    }
                    return arrayList;
                } finally {
                    // This runs whether the loop ends or throws, so the cursor is always closed
                    // and k() is always called.
                    query.close();
                    bindableQuery.k();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteInstructions(final UUID uuid, aw.e_2<? super wv.g0_2> continuation) {
        return d0.d0_2.e(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                k5.x_2 instructionDeleteStatement;
                UuidConverter uuidConverter;
                instructionDeleteStatement = InstructionDaoImpl.this.deleteAllAdapter;
                k5.n_2 appDatabase_Impl = InstructionDaoImpl.this.database;
                // The statement is acquired and bound outside the try. c(acquire) sits in the
                // outer finally, so it runs even if c(), m() or o() throws.
                r5.f_2 acquire = instructionDeleteStatement.a();
                uuidConverter = InstructionDaoImpl.this.uuidConverter;
                String fromUuid = uuidConverter.fromUuid(uuid);
                if (fromUuid == null) {
                    acquire.P(1);
                } else {
                    acquire.j(1, fromUuid);
                }
                try {
                    appDatabase_Impl.c();
                    try {
                        acquire.m();
                        appDatabase_Impl.o();
                        return wv.g0_2.a;
                    } finally {
                        appDatabase_Impl.l();
                    }
                } finally {
                    instructionDeleteStatement.c(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(final List<? extends Instruction> list, aw.e_2<? super wv.g0_2> continuation) {
        return d0.d0_2.e(this.database, new Callable() {
            @Override
            public final Object call() throws Exception {
                InstructionDaoImpl instructionDaoImpl = InstructionDaoImpl.this;
                k5.n_2 appDatabase_Impl = instructionDaoImpl.database;
                appDatabase_Impl.c();
                try {
                    // This uses the same bracket as insertAll: o() runs only after f(list)
                    // returns, and l() always runs.
                    instructionDaoImpl.deleteAdapter.f(list);
                    appDatabase_Impl.o();
                    return wv.g0_2.a;
                } finally {
                    appDatabase_Impl.l();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(Object o, aw.e_2 continuation) {
        Instruction instruction = (Instruction) o;
        return d0.d0_2.e(this.database, new InstructionInsertTask(this, instruction), continuation);
    }
}
