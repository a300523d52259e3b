/*
 * Deletes STABILITY_ISSUE rows by id for Room's deletion adapter, which calls bind for each issue
 * before running the statement.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StabilityIssueDeleter extends EntityDeletionOrUpdateAdapter {
    public final StabilityIssueDaoImpl dao;

    public StabilityIssueDeleter(StabilityIssueDaoImpl stabilityIssueDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = stabilityIssueDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `STABILITY_ISSUE` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        StabilityIssue stabilityIssue = (StabilityIssue) obj;
        // Only the id is bound, through the dao's uuid converter. A null result binds NULL, which
        // matches no row under = ?.
        String uuid = this.dao.uuidConverter.fromUuid(stabilityIssue.getId());
        if (uuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, uuid);
        }
    }
}
