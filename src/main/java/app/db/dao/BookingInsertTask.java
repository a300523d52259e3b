/*
 * Inserts one Booking through the DAO's insertionAdapter inside a database transaction and returns
 * Kotlin's Unit, so it fits wherever a Callable whose result is ignored is expected.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import java.util.concurrent.Callable;

public final class BookingInsertTask implements Callable {
    public final BookingDaoImpl dao;
    public final Booking booking;

    public BookingInsertTask(BookingDaoImpl bookingDaoImpl, Booking booking) {
        this.dao = bookingDaoImpl;
        this.booking = booking;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = bookingDaoImpl.database;
        // setTransactionSuccessful is reached only if insert returns; if insert throws,
        // endTransaction in the finally block rolls the insert back and the exception reaches the
        // caller.
        roomDatabase.beginTransaction();
        try {
            bookingDaoImpl.insertionAdapter.insert(this.booking);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
