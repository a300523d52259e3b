/*
 * Inserts one StabilityIssue through the DAO's insertionAdapter inside a database transaction and
 * returns Kotlin's Unit once the transaction commits.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import java.util.concurrent.Callable;

public final class StabilityIssueInsertTask implements Callable {
    public final StabilityIssueDaoImpl dao;
    public final StabilityIssue stabilityIssue;

    public StabilityIssueInsertTask(StabilityIssueDaoImpl stabilityIssueDaoImpl, StabilityIssue stabilityIssue) {
        this.dao = stabilityIssueDaoImpl;
        this.stabilityIssue = stabilityIssue;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StabilityIssueDaoImpl stabilityIssueDaoImpl = this.dao;
        androidx.room.RoomDatabase roomDatabase = stabilityIssueDaoImpl.database;
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls back, so the exception reaches the caller with nothing written.
        roomDatabase.beginTransaction();
        try {
            stabilityIssueDaoImpl.insertionAdapter.insert(this.stabilityIssue);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
