/*
 * Callable that stores new settings for one booking: it acquires the DAO's shared statement, binds
 * the settings as converted by the booking converter and the converted booking id, runs the update
 * in a transaction and then releases the statement.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UpdateBookingSettingsCallable implements Callable {
    public final UUID bookingId;
    public final Booking.Settings settings;
    public final BookingDaoImpl dao;

    public UpdateBookingSettingsCallable(BookingDaoImpl bookingDaoImpl, Booking.Settings settings, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.settings = settings;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        // Settings bind to placeholder 1 and the booking id to 2, so the statement held in
        // updateDropInAdapter must take them in that order.
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateDropInAdapter;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        String settingsValue = this.dao.bookingConverter.fromSettings(this.settings);
        // A null converted settings value binds SQL NULL instead of failing.
        if (settingsValue == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, settingsValue);
        }
        String uuidValue = this.dao.uuidConverter.fromUuid(this.bookingId);
        if (uuidValue == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, uuidValue);
        }
        try {
            database.beginTransaction();
            try {
                // The changed-row count is ignored, so an update that matches no row still commits
                // and returns Unit.
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the shared statement to Room for reuse once the transaction has ended.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
