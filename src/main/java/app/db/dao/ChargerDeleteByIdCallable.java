/*
 * Executes the BookingDaoImpl's shared __preparedStmtOfClearState statement for one UUID inside a
 * transaction, then completes with Kotlin's Unit.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChargerDeleteByIdCallable implements Callable {
    public final BookingDaoImpl dao;
    public final UUID id;

    public ChargerDeleteByIdCallable(BookingDaoImpl bookingDaoImpl, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.__preparedStmtOfClearState.acquire();
        String fromUuid = this.dao.uuidConverter.fromUuid(this.id);
        // When the converter returns null, index 1 is bound to SQL NULL instead of a text value.
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        try {
            this.dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the dao's shared pool, even when
            // beginTransaction or the update throws.
            this.dao.__preparedStmtOfClearState.release(statement);
        }
    }
}
