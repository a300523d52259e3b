/*
 * When called, deletes one booking inside a transaction and returns Kotlin Unit so that a
 * suspending DAO method can await it.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import java.util.concurrent.Callable;

public final class DeleteBookingCallable implements Callable {

    public final Booking booking;
    public final BookingDaoImpl dao;

    public DeleteBookingCallable(BookingDaoImpl bookingDaoImpl, Booking booking) {
        this.dao = bookingDaoImpl;
        this.booking = booking;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // Runs the deletion adapter's DELETE by id. If it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            this.dao.deletionAdapter.handle(this.booking);
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
