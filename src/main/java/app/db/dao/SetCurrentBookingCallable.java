/*
 * Runs the chat-message DAO's shared update statement for one booking id inside a database
 * transaction and returns kotlin Unit.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class SetCurrentBookingCallable implements Callable {
    public final UUID bookingId;
    public final ChatMessageDaoImpl dao;

    public SetCurrentBookingCallable(ChatMessageDaoImpl chatMessageDaoImpl, UUID uuid) {
        this.dao = chatMessageDaoImpl;
        this.bookingId = uuid;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        androidx.room.SharedSQLiteStatement statement = dao.updateMessagesByDriverQuery;
        androidx.room.RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement acquire = statement.acquire();
        // The first placeholder is always bound to the constant 1; the second gets the booking id
        // as text, or SQL NULL when conversion yields null.
        acquire.bindLong(1, 1);
        String fromUuid = dao.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, fromUuid);
        }
        kotlin.Unit result;
        try {
            // setTransactionSuccessful is reached only after the update returns, so a throwing
            // update ends the transaction without committing it. The outer finally hands the
            // compiled statement back for reuse even on failure.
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
