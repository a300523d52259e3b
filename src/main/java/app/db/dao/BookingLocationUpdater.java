/*
 * Runs one shared SQLite update for a booking as a Room task that can be handed to an executor or
 * coroutine runner. It takes the DAO's converters, database and shared statement, binds the
 * converted location to parameter 1 and the converted booking id to parameter 2, then runs the
 * statement inside a transaction.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.android.gms.maps.model.LatLng;
import kotlin.Unit;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class BookingLocationUpdater implements Callable {
    public final LatLng location;
    public final BookingDaoImpl dao;
    public final UUID bookingId;

    /**
     * Captures the DAO and the values to bind; no database work happens until call runs.
     */
    public BookingLocationUpdater(BookingDaoImpl bookingDaoImpl, LatLng latLng, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.location = latLng;
        this.bookingId = uuid;
    }

    @Override 
    public final Object call() throws Exception {
        String id;
        BookingDaoImpl bookingDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updatePassengersAdapter;
        RoomDatabase database = bookingDaoImpl.database;
        // The statement is borrowed from the shared pool and must be returned by release, which
        // the outer finally does even when execution fails.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        String latLngString = bookingDaoImpl.bookingConverter.fromLatLng(location);
        // A null converter result is bound as SQL NULL, because bindString does not take null.
        if (latLngString == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, latLngString);
        }
        id = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        try {
            // The transaction is committed only if setTransactionSuccessful is reached; an
            // exception from execute leaves it unmarked, so endTransaction rolls it back.
            database.beginTransaction();
            try {
                statement.execute();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
