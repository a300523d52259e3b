/*
 * Writes a booking's extended data through a single statement run. The dao's bookingConverter
 * serialises the ExtBooking into parameter 1, and the booking id goes into parameter 2. The shared
 * statement comes from the dao's updateLocationAdapter, runs inside a write transaction and is
 * released in a finally block. The callable returns Unit to the coroutine caller.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking;

import java.util.UUID;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ExtBookingUpdateCallable implements Callable {
    public final BookingDaoImpl dao;
    public final ExtBooking extBooking;
    public final UUID bookingId;

    public ExtBookingUpdateCallable(BookingDaoImpl bookingDaoImpl, ExtBooking extBooking, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.extBooking = extBooking;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updateLocationAdapter;
        RoomDatabase database = bookingDaoImpl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        String fromExtBooking = bookingDaoImpl.bookingConverter.fromExtBooking(this.extBooking);
        // Each parameter is bound as NULL when its converter returns null.
        if (fromExtBooking == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromExtBooking);
        }
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, fromUuid);
        }
        Unit unit;
        // The release sits in the outer finally, so the statement is released even when the update
        // or the transaction throws.
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this success mark, endTransaction would roll the update back.
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
        return unit;
    }
}
