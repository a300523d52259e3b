/*
 * Implements the Instruction DAO on top of Room, keeping one insert, update, delete and
 * bulk-delete statement object per DAO, plus the converters they share. Most methods hand a
 * Callable to CoroutinesRoom.execute, so the work runs as a suspending call and the Continuation
 * receives the result. Writes pass true as the transaction flag. The list paths and the
 * delete-by-driver path also open their own transaction, so a batch is applied as a whole or not
 * at all. The read path binds a query, maps each cursor row to an Instruction through the shared
 * converters, and releases the query when it is done.
 */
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

public final class InstructionDaoImpl implements InstructionDao {
    /**
     * The database that every statement and query runs against; the constructor builds each
     * adapter against this same instance.
     */
    public final AppDatabase_Impl database;
    public final InstructionDeleteStatement deleteAllAdapter;
    public final InstructionDeleteAdapter deleteAdapter;
    /**
     * The converters are created once per DAO and used by the read path below. The adapters can
     * also reach them, since each adapter is given this DAO.
     */
    public final InstructionDataConverter instructionDataConverter = new InstructionDataConverter();
    public final InstructionInserter insertAdapter;
    public final DateConverter dateConverter = new DateConverter();
    public final UuidConverter uuidConverter = new UuidConverter();
    public final InstructionUpdateAdapter updateAdapter;

    public InstructionDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
        // Java runs the converter field initializers before the constructor body, so the
        // converters already exist when each adapter receives this DAO.
        this.insertAdapter = new InstructionInserter(this, __db);
        this.deleteAdapter = new InstructionDeleteAdapter(this, __db);
        this.updateAdapter = new InstructionUpdateAdapter(this, __db);
        // The bulk-delete statement receives only the database, and its driver id is bound as a
        // parameter at call time.
        this.deleteAllAdapter = new InstructionDeleteStatement(__db);
    }

    @Override
    public final Object insert(Instruction o, kotlin.coroutines.Continuation continuation) {
        Instruction instruction = (Instruction) o;
        // true is the inTransaction flag, so Room runs the insert on its transaction path instead
        // of a plain query path.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InstructionInsertCall(this, instruction), continuation);
    }

    @Override
    public final Object update(Instruction o, kotlin.coroutines.Continuation continuation) {
        Instruction instruction = (Instruction) o;
        // Update delegates to InstructionInsertCallable with the same write flag that insert uses.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InstructionInsertCallable(this, instruction), continuation);
    }

    @Override
    public final Object insertAll(final List<? extends Instruction> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                InstructionDaoImpl instructionDaoImpl = InstructionDaoImpl.this;
                androidx.room.RoomDatabase appDatabase_Impl = instructionDaoImpl.database;
                // The explicit transaction makes the list insert atomic. If any row fails,
                // endTransaction runs without the success mark and every row in the batch is
                // rolled back.
                appDatabase_Impl.beginTransaction();
                try {
                    instructionDaoImpl.insertAdapter.insert(list);
                    appDatabase_Impl.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getInstructions(UUID uuid, kotlin.coroutines.Continuation<? super List<Instruction>> continuation) {
        // The query is taken from Room's pool with one argument slot for the driver id, and rows
        // come back in ascending order of the stored date value.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM INSTRUCTION WHERE driverId = ? ORDER BY date", 1);
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromUuid);
        }
        // false means no transaction is used for this read. The new CancellationSignal lets Room
        // cancel the query if the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public final List<Instruction> call() throws Exception {
                InstructionDataConverter instructionDataConverter;
                DateConverter dateConverter;
                AppDatabase_Impl appDatabase_Impl = InstructionDaoImpl.this.database;
                androidx.room.RoomSQLiteQuery bindableQuery = acquire;
                UuidConverter uuidConverter = InstructionDaoImpl.this.uuidConverter;
                // The cursor is read in place rather than copied, and the finally block closes it
                // on both success and failure.
                Cursor query = androidx.room.util.DBUtil.query(appDatabase_Impl, bindableQuery, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "driverId");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "data");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                    // The list is sized to the row count so it does not grow while filling. A
                    // driver with no instructions gets an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                        UUID uuid2 = uuidConverter.toUuid(string);
                        // id, driverId and date are treated as required. A NULL in any of them, or
                        // a converter that returns null, stops the whole read with
                        // IllegalStateException instead of skipping the row.
                        if (uuid2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String string2 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                        UUID uuid3 = uuidConverter.toUuid(string2);
                        if (uuid3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        // data and type may be NULL. data goes through InstructionDataConverter,
                        // and whatever it returns is passed to Instruction without a check.
                        String string3 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                        instructionDataConverter = InstructionDaoImpl.this.instructionDataConverter;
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
                    query.close();
                    // Releasing returns the query to Room's pool, so it must not be used after
                    // this point. Each call of getInstructions therefore acquires its own query.
                    bindableQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteInstructions(final UUID uuid, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                androidx.room.SharedSQLiteStatement instructionDeleteStatement;
                UuidConverter uuidConverter;
                // The shared delete statement is acquired before the transaction begins and
                // returned to its pool in the outer finally, after the transaction has closed.
                instructionDeleteStatement = InstructionDaoImpl.this.deleteAllAdapter;
                androidx.room.RoomDatabase appDatabase_Impl = InstructionDaoImpl.this.database;
                androidx.sqlite.db.SupportSQLiteStatement acquire = instructionDeleteStatement.acquire();
                uuidConverter = InstructionDaoImpl.this.uuidConverter;
                // The driver id is converted to text for slot 1, and a null conversion binds NULL.
                String fromUuid = uuidConverter.fromUuid(uuid);
                if (fromUuid == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, fromUuid);
                }
                try {
                    appDatabase_Impl.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        appDatabase_Impl.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl.endTransaction();
                    }
                } finally {
                    instructionDeleteStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(final List<? extends Instruction> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() throws Exception {
                InstructionDaoImpl instructionDaoImpl = InstructionDaoImpl.this;
                androidx.room.RoomDatabase appDatabase_Impl = instructionDaoImpl.database;
                appDatabase_Impl.beginTransaction();
                try {
                    // handleMultiple applies the delete adapter to each instruction in the list
                    // within this one transaction, so a failure part-way rolls back every deletion
                    // in the call.
                    instructionDaoImpl.deleteAdapter.handleMultiple(list);
                    appDatabase_Impl.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object delete(Instruction o, kotlin.coroutines.Continuation continuation) {
        Instruction instruction = (Instruction) o;
        // A single delete runs through InstructionInsertTask with the write flag set, the same way
        // update uses its own Callable.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InstructionInsertTask(this, instruction), continuation);
    }

    @Override
    public final Object replaceList(List<? extends Instruction> list, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // replaceList builds no Callable here and instead passes the database, the insert adapter,
        // the list and the Continuation to EntityDaoSupport.insert.
        return EntityDaoSupport.insert(this.database, this.insertAdapter, list, continuation);
    }
}
