/*
 * Wraps a Room insert, update or delete adapter call in a coroutine-run transaction. insert and
 * handle each give CoroutinesRoom a block that opens a transaction, runs the adapter over the
 * given rows and commits, and one turns a single row into the Iterable those methods take.
 */
package app.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;

/**
 * The transaction Room runs around one entity adapter: the EntityDao operations that a DAO
 * carries out with its insert, update or delete adapter.
 */
public final class EntityDaoSupport {
    private EntityDaoSupport() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object insert(RoomDatabase db, EntityInsertionAdapter adapter, Iterable rows, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                adapter.insert(rows);
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If setTransactionSuccessful has not run, as when the adapter throws, ending the
                // transaction rolls back every row of the batch.
                db.endTransaction();
            }
        }, continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object handle(RoomDatabase db, EntityDeletionOrUpdateAdapter adapter, Iterable rows, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                adapter.handleMultiple(rows);
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        }, continuation);
    }

    /**
     * Turns a single row into a one-element list for insert and handle.
     */
    public static Iterable<Object> one(Object row) {
        return Collections.singletonList(row);
    }
}
