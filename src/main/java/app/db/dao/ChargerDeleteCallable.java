/*
 * Deletes every entity in ids through the VelrenixTorlaTixDaoImpl's deleteAdapter inside one
 * transaction. Either all the deletions commit, or, if handleMultiple throws, endTransaction rolls
 * them all back.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChargerDeleteCallable implements Callable {
    public final VelrenixTorlaTixDaoImpl dao;
    public final List ids;

    public ChargerDeleteCallable(VelrenixTorlaTixDaoImpl dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Object call() throws Exception {
        VelrenixTorlaTixDaoImpl velrenixTorlaTixDaoImpl = this.dao;
        androidx.room.RoomDatabase db = velrenixTorlaTixDaoImpl.database;
        db.beginTransaction();
        try {
            velrenixTorlaTixDaoImpl.deleteAdapter.handleMultiple(this.ids);
            db.setTransactionSuccessful();
            // Unit.INSTANCE is the result that a Unit-returning suspend caller expects.
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
