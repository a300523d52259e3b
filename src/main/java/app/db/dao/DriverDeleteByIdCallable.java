/*
 * Runs one prepared statement for a single UUID on behalf of a BookingDaoImpl inside a
 * transaction, then completes with Kotlin's Unit.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Executes the dao's __preparedStmtOfUpdateQuanetroState with only this id bound, at index 1.
 */
public final class DriverDeleteByIdCallable implements Callable {
    public final BookingDaoImpl dao;
    public final UUID id;

    public DriverDeleteByIdCallable(BookingDaoImpl bookingDaoImpl, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.__preparedStmtOfUpdateQuanetroState.acquire();
        String fromUuid = this.dao.uuidConverter.fromUuid(this.id);
        // A null converter result is bound as SQL NULL rather than skipped, so index 1 is set on
        // both branches.
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        try {
            this.dao.__db.beginTransaction();
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the change back.
                statement.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            // Returned to the dao's pool even if beginTransaction fails, so later calls can
            // acquire it again.
            this.dao.__preparedStmtOfUpdateQuanetroState.release(statement);
        }
    }
}
