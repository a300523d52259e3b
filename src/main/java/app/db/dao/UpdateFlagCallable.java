/*
 * Writes one boolean for one UUID through the VelrenixTorlaTixDaoImpl's shared clearStatement
 * inside a transaction, then completes with Kotlin's Unit.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateFlagCallable implements Callable {
    public final VelrenixTorlaTixDaoImpl dao;
    public final boolean flag;
    public final UUID id;

    public UpdateFlagCallable(VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl, boolean z, UUID uuid) {
        this.dao = velrenixTorlaTixDaoImpl;
        this.flag = z;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.clearStatement.acquire();
        // SQLite has no boolean type, so true binds 1 and false binds 0 at index 1. The id follows
        // at index 2, matching the statement's placeholder order.
        statement.bindLong(1, this.flag ? 1L : 0L);
        String fromUuid = this.dao.uuidConverter.fromUuid(this.id);
        if (fromUuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromUuid);
        }
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            // Released back to the dao's pool in the outer finally, even if the transaction fails
            // to start or the update throws.
            this.dao.clearStatement.release(statement);
        }
    }
}
