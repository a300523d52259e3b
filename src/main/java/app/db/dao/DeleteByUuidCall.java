/*
 * Runs the shared statement held in DriverNewsDaoImpl.deleteAdapter inside a transaction, with the
 * given id bound as parameter 1, and returns Kotlin's Unit.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByUuidCall implements Callable {
    public final DriverNewsDaoImpl dao;
    public final UUID id;

    public DeleteByUuidCall(DriverNewsDaoImpl dao, UUID id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        DriverNewsDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statement = dao.deleteAdapter;
        androidx.room.RoomDatabase database = dao.__db;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        // A null string from the converter is bound as SQL NULL.
        String idValue = dao.uuidConverter.fromUuid(this.id);
        if (idValue == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, idValue);
        }
        Unit result;
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // endTransaction commits only after this mark; if executeUpdateDelete throws, the
                // mark is skipped and the change is rolled back.
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
        return result;
    }
}
