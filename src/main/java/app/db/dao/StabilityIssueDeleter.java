package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue;

import k5.h_2;
import k5.n_2;
import app.db.sqlite.f_2;

/**
 * Deletes the STABILITY_ISSUE row with the issue's id. No other field of the issue is read.
 */
public final class StabilityIssueDeleter extends h_2 {
    public final StabilityIssueDaoImpl dao;

    public StabilityIssueDeleter(StabilityIssueDaoImpl stabilityIssueDaoImpl, n_2 database) {
        super(database, 0);
        this.dao = stabilityIssueDaoImpl;
    }

    @Override
    public final String b() {
        return "DELETE FROM `STABILITY_ISSUE` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        StabilityIssue stabilityIssue = (StabilityIssue) obj;
        String uuid = this.dao.uuidConverter.fromUuid(stabilityIssue.getId());
        // A null id binds NULL. Under "=" that matches no row, so nothing is deleted.
        if (uuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, uuid);
        }
    }
}
