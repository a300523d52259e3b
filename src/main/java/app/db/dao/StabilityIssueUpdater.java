package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import java.util.Date;

import k5.h_2;
import k5.n_2;
import app.db.sqlite.f_2;

/**
 * Binds a StabilityIssue to an update of every STABILITY_ISSUE column, keyed by its id.
 */
public final class StabilityIssueUpdater extends h_2 {
    public final StabilityIssueDaoImpl dao;

    public StabilityIssueUpdater(StabilityIssueDaoImpl stabilityIssueDaoImpl, n_2 database) {
        super(database, 0);
        this.dao = stabilityIssueDaoImpl;
    }

    @Override
    public final String b() {
        // OR ABORT makes a constraint violation fail this statement. There are five parameters:
        // four SET values, then the WHERE id.
        return "UPDATE OR ABORT `STABILITY_ISSUE` SET `id` = ?,`type` = ?,`date` = ?,`details` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        StabilityIssue stabilityIssue2 = (StabilityIssue) obj;
        StabilityIssueDaoImpl stabilityIssueDaoImpl = this.dao;
        UuidConverter uuidConverter = stabilityIssueDaoImpl.uuidConverter;
        String uuid = uuidConverter.fromUuid(stabilityIssue2.getId());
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
        // Parameter 5 repeats the id from the same getId(), so the SET id and the WHERE id always
        // agree.
        String uuid2 = uuidConverter.fromUuid(stabilityIssue2.getId());
        if (uuid2 == null) {
            sqliteStatement.P(5);
        } else {
            sqliteStatement.j(5, uuid2);
        }
    }
}
