/*
 * Callable that inserts one booking photo through the DAO's insertion adapter inside a database
 * transaction and returns Unit.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

import java.util.concurrent.Callable;

public final class InsertBookingPhotoCallable implements Callable {
    public final BookingPhotoDao2 dao;
    public final BookingPhoto photo;

    public InsertBookingPhotoCallable(BookingPhotoDao2 bookingPhotoDao2, BookingPhoto bookingPhoto) {
        this.dao = bookingPhotoDao2;
        this.photo = bookingPhoto;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.photo);
            // Marking success before endTransaction commits the insert; if insert throws, this is
            // skipped and the finally block rolls the transaction back.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
