package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import java.util.Date;

import k5.h_2;
import k5.n_2;
import app.db.sqlite.f_2;

/**
 * Binds a StabilityIssue to an insert of all four STABILITY_ISSUE columns.
 */
public final class StabilityIssueInserter extends h_2 {
    public final StabilityIssueDaoImpl dao;

    public StabilityIssueInserter(StabilityIssueDaoImpl stabilityIssueDaoImpl, n_2 database) {
        super(database, 1);
        this.dao = stabilityIssueDaoImpl;
    }

    @Override
    public final String b() {
        // With OR REPLACE, a row that conflicts on a unique constraint is replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `STABILITY_ISSUE` (`id`,`type`,`date`,`details`) VALUES (?,?,?,?)";
    }

    /**
     * Parameter indexes are 1-based and follow the column list: id, type, date, details.
     */
    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        StabilityIssue stabilityIssue2 = (StabilityIssue) obj;
        StabilityIssueDaoImpl stabilityIssueDaoImpl = this.dao;
        String uuid = stabilityIssueDaoImpl.uuidConverter.fromUuid(stabilityIssue2.getId());
        if (uuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, uuid);
        }
        // type is bound without a null branch. issueTypeToString decides what happens with an
        // unexpected value.
        sqliteStatement.j(2, StabilityIssueDaoImpl.issueTypeToString(stabilityIssueDaoImpl, stabilityIssue2.getType()));
        Date date = stabilityIssue2.getDate();
        Long fromDate = stabilityIssueDaoImpl.dateConverter.fromDate(date);
        if (fromDate == null) {
            sqliteStatement.P(3);
        } else {
            sqliteStatement.w(3, fromDate.longValue());
        }
        String details = stabilityIssue2.getDetails();
        if (details == null) {
            sqliteStatement.P(4);
        } else {
            sqliteStatement.j(4, stabilityIssue2.getDetails());
        }
    }
}
