/*
 * Backs the booking-photo DAO with Room: writes go through insertion, deletion and update
 * adapters, and reads use bound queries on the BOOKING_PHOTO table. Each suspending method builds
 * its work as a Callable and gives it to CoroutinesRoom.execute, where true marks writes and false
 * marks reads. Booking ids are always turned into strings by the shared UuidConverter before
 * binding, and rows read back are turned into UUIDs by the same converter. The constructor creates
 * all adapters against the one database, so they share its connection and transactions.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class BookingPhotoDao2 implements BookingPhotoDao {
    public final RoomDatabase database;
    public final BookingPhotoDeleteStatement photoUpdateAdapter;
    public final BookingPhotoInsertAdapter insertionAdapter;
    /**
     * Shared by the adapters and queries here; any change to its string form must match what is
     * already stored, or lookups by bookingId stop finding rows.
     */
    public final UuidConverter uuidConverter;
    public final BookingPhotoDeleteAdapter deletionAdapter;
    public final BookingPhotoUpdateAdapter updateAdapter;

    public BookingPhotoDao2(AppDatabase appDatabase) {
        this.uuidConverter = new UuidConverter();
        this.database = appDatabase;
        this.insertionAdapter = new BookingPhotoInsertAdapter(this, appDatabase);
        this.deletionAdapter = new BookingPhotoDeleteAdapter(this, appDatabase);
        this.updateAdapter = new BookingPhotoUpdateAdapter(this, appDatabase);
        // Despite the field name, this statement backs deleteByBookingId.
        this.photoUpdateAdapter = new BookingPhotoDeleteStatement(appDatabase);
    }

    @Override 
    public final Object insert(BookingPhoto bookingPhoto, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertBookingPhotoCallable(this, bookingPhoto), continuation);
    }

    @Override 
    public final Object insertAll(List<? extends BookingPhoto> list, Continuation<? super Unit> continuation) {
        // The whole list is inserted in one transaction, so either every photo is written or, on
        // an exception, none is.
        return CoroutinesRoom.execute(this.database, true, new Callable() { 
            @Override 
            public final Object call() throws Exception {
                RoomDatabase roomDatabase = BookingPhotoDao2.this.database;
                roomDatabase.beginTransaction();
                try {
                    BookingPhotoDao2.this.insertionAdapter.insert(list);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override 
    public final Object getAllByBookingId(UUID uuid, Continuation<? super List<BookingPhoto>> continuation) {
        // The query is bound here on the caller's thread and released inside the callable once the
        // cursor is read, so each call uses a fresh query object.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BOOKING_PHOTO WHERE bookingId = ?", 1);
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fromUuid);
        }
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable() { 
            @Override 
            public final Object call() throws Exception {
                UuidConverter converter = BookingPhotoDao2.this.uuidConverter;
                Cursor cursor = DBUtil.query(BookingPhotoDao2.this.database, query, false, null);
                ArrayList arrayList;
                try {
                    // Column indexes are looked up once per query rather than per row; a missing
                    // column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookingId");
                    int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
                    // The cursor's row count sizes the list, so an empty result yields an empty
                    // list rather than null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String bookingIdString = null;
                        // A row whose id or bookingId is NULL, or does not convert, aborts the
                        // whole read with IllegalStateException instead of being skipped.
                        UUID id = converter.toUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                        if (id == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        if (!cursor.isNull(bookingIdIndex)) {
                            bookingIdString = cursor.getString(bookingIdIndex);
                        }
                        UUID bookingId = converter.toUuid(bookingIdString);
                        if (bookingId == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        // localPath is read with getString directly, so a NULL column reaches the
                        // BookingPhoto constructor as null.
                        arrayList.add(new BookingPhoto(id, bookingId, cursor.getString(localPathIndex)));
                    }
                } finally {
                    // Closing the cursor and releasing the query happen in finally, so a failing
                    // row still frees both.
                    cursor.close();
                    query.release();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override 
    public final Object deleteByBookingId(UUID uuid, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() { 
            @Override 
            public final Object call() throws Exception {
                String id;
                SharedSQLiteStatement deleteStatement = BookingPhotoDao2.this.photoUpdateAdapter;
                RoomDatabase roomDatabase = BookingPhotoDao2.this.database;
                // The shared statement is borrowed from its pool; the outer finally returns it
                // even if the delete throws.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                id = BookingPhotoDao2.this.uuidConverter.fromUuid(uuid);
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                try {
                    // The delete runs in its own transaction and is rolled back by endTransaction
                    // if execute throws before setTransactionSuccessful.
                    roomDatabase.beginTransaction();
                    try {
                        statement.execute();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    deleteStatement.release(statement);
                }
            }
        }, continuation);
    }

    // Counts the photos stored for the booking.
    @Override 
    public final Object removeAllByBookingId(UUID uuid, Continuation<? super Integer> continuation) {
        // Unlike getAllByBookingId, the query is not released here; the bound query is passed on
        // with the DAO to the callable.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BOOKING_PHOTO WHERE bookingId = ?", 1);
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fromUuid);
        }
        CancellationSignal signal = new CancellationSignal();
        // The bound query is handed to BookingRowCountCall, which runs it on Room's
        // executor.
        BookingRowCountCall countCallable = new BookingRowCountCall(this, query);
        return CoroutinesRoom.execute(this.database, false, signal, countCallable, continuation);
    }

    @Override 
    public final BookingPhotoListQuery observeByBookingId(UUID uuid) {
        // The query is built and bound once when this is called, and the returned object holds on
        // to it for later runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BOOKING_PHOTO WHERE bookingId = ?", 1);
        String fromUuid = this.uuidConverter.fromUuid(uuid);
        if (fromUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fromUuid);
        }
        // Names the table the query reads, handed to the returned query object together with the
        // database.
        String[] tables = {"BOOKING_PHOTO"};
        RoomDatabase roomDatabase = this.database;
        return new BookingPhotoListQuery(this, query, roomDatabase, tables);
    }

    @Override
    public final Object delete(BookingPhoto bookingPhoto, Continuation<? super Unit> continuation) {
        // Wraps the single photo with EntityDaoSupport.one so the same handle path serves both
        // single and list deletes.
        return EntityDaoSupport.handle(this.database, this.deletionAdapter, EntityDaoSupport.one(bookingPhoto), continuation);
    }

    @Override
    public final Object deleteAll(List<? extends BookingPhoto> list, Continuation<? super Unit> continuation) {
        return EntityDaoSupport.handle(this.database, this.deletionAdapter, list, continuation);
    }

    @Override
    public final Object update(BookingPhoto bookingPhoto, Continuation<? super Unit> continuation) {
        // Uses the update adapter through the same handle path as the deletes.
        return EntityDaoSupport.handle(this.database, this.updateAdapter, EntityDaoSupport.one(bookingPhoto), continuation);
    }

    @Override
    public final Object replaceList(List<? extends BookingPhoto> list, Continuation<? super Unit> continuation) {
        // Only delegates to insertAll; no separate delete runs first, so existing rows of the
        // booking not present in the list are left as they are.
        return insertAll(list, continuation);
    }
}
