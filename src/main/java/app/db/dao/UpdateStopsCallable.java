/*
 * Runs the booking DAO's shared update statement to store a serialized stop list for one booking
 * id, inside a transaction, and returns kotlin Unit.
 */
package app.db.dao;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class UpdateStopsCallable implements Callable {
    public final List stops;
    public final BookingDaoImpl dao;
    public final UUID bookingId;

    public UpdateStopsCallable(BookingDaoImpl bookingDaoImpl, List list, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.stops = list;
        this.bookingId = uuid;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        androidx.room.SharedSQLiteStatement statement = dao.updateAllocationAdapter;
        androidx.room.RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement acquire = statement.acquire();
        // The stop list becomes one text value through bookingConverter.fromStops and is bound
        // first; a null result binds SQL NULL. The booking id fills the second placeholder.
        String fromStops = dao.bookingConverter.fromStops(this.stops);
        if (fromStops == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromStops);
        }
        String fromUuid = dao.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, fromUuid);
        }
        kotlin.Unit result;
        // The transaction is marked successful only after executeUpdateDelete returns, so a
        // failing update is not committed. The statement is released in the outer finally, which
        // lets later calls acquire it again on every path.
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
        return result;
    }
}
