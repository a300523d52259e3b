/*
 * Binds a StabilityIssue to an UPDATE OR ABORT statement that rewrites the id, type, date and
 * details of the STABILITY_ISSUE row matched by id. Room's update adapter calls bind for each
 * issue, and the values use the same converters and type mapper as the inserter. The id is bound
 * twice because it appears in both the SET list and the WHERE clause.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import java.util.Date;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StabilityIssueUpdater extends EntityDeletionOrUpdateAdapter {
    public final StabilityIssueDaoImpl dao;

    public StabilityIssueUpdater(StabilityIssueDaoImpl stabilityIssueDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = stabilityIssueDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo the changes it has
        // made.
        return "UPDATE OR ABORT `STABILITY_ISSUE` SET `id` = ?,`type` = ?,`date` = ?,`details` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        StabilityIssue stabilityIssue2 = (StabilityIssue) obj;
        StabilityIssueDaoImpl stabilityIssueDaoImpl = this.dao;
        UuidConverter uuidConverter = stabilityIssueDaoImpl.uuidConverter;
        String uuid = uuidConverter.fromUuid(stabilityIssue2.getId());
        if (uuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, uuid);
        }
        // The type goes through the same static helper as in the inserter, so both paths store
        // identical strings.
        sqliteStatement.bindString(2, StabilityIssueDaoImpl.issueTypeToString(stabilityIssueDaoImpl, stabilityIssue2.getType()));
        Date date = stabilityIssue2.getDate();
        Long fromDate = stabilityIssueDaoImpl.dateConverter.fromDate(date);
        if (fromDate == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, fromDate.longValue());
        }
        String details = stabilityIssue2.getDetails();
        if (details == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, stabilityIssue2.getDetails());
        }
        // The WHERE parameter reuses the converted id. When the converter returns null, NULL is
        // bound and no row matches.
        String uuid2 = uuidConverter.fromUuid(stabilityIssue2.getId());
        if (uuid2 == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, uuid2);
        }
    }
}
