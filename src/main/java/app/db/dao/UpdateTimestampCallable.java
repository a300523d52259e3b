/*
 * Runs the ChatMessageDaoImpl's shared deleteControllerMessagesQuery with a date and a UUID bound,
 * inside a transaction, then completes with Kotlin's Unit.
 */
package app.db.dao;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTimestampCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final Date date;
    public final UUID id;

    public UpdateTimestampCallable(ChatMessageDaoImpl chatMessageDaoImpl, Date date, UUID uuid) {
        this.dao = chatMessageDaoImpl;
        this.date = date;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteControllerMessagesQuery.acquire();
        // The converted Long is bound at index 1 and the id string at index 2. Either becomes SQL
        // NULL when its converter returns null.
        Long fromDate = this.dao.dateConverter.fromDate(this.date);
        if (fromDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, fromDate.longValue());
        }
        String fromUuid = this.dao.uuidConverter.fromUuid(this.id);
        if (fromUuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromUuid);
        }
        try {
            // A failed executeUpdateDelete skips setTransactionSuccessful, so endTransaction rolls
            // it back, and the outer finally still returns the statement to the dao's pool.
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteControllerMessagesQuery.release(statement);
        }
    }
}
