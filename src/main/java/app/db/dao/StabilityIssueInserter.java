/*
 * Writes StabilityIssue objects into STABILITY_ISSUE for Room's insertion adapter, which calls
 * bind for each issue. The id and date pass through the dao's converters, and the type goes
 * through the dao's static string mapper.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import java.util.Date;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StabilityIssueInserter extends EntityInsertionAdapter {
    public final StabilityIssueDaoImpl dao;

    public StabilityIssueInserter(StabilityIssueDaoImpl stabilityIssueDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = stabilityIssueDaoImpl;
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique or primary
        // key constraint replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `STABILITY_ISSUE` (`id`,`type`,`date`,`details`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        StabilityIssue stabilityIssue2 = (StabilityIssue) obj;
        StabilityIssueDaoImpl stabilityIssueDaoImpl = this.dao;
        String uuid = stabilityIssueDaoImpl.uuidConverter.fromUuid(stabilityIssue2.getId());
        if (uuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, uuid);
        }
        // The type is always bound as a string, using StabilityIssueDaoImpl's static helper.
        sqliteStatement.bindString(2, StabilityIssueDaoImpl.issueTypeToString(stabilityIssueDaoImpl, stabilityIssue2.getType()));
        Date date = stabilityIssue2.getDate();
        Long fromDate = stabilityIssueDaoImpl.dateConverter.fromDate(date);
        if (fromDate == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, fromDate.longValue());
        }
        String details = stabilityIssue2.getDetails();
        // details is optional and binds NULL when absent.
        if (details == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, stabilityIssue2.getDetails());
        }
    }
}
