package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;

import k5.h_2;
import k5.n_2;
import app.db.sqlite.f_2;

/**
 * Deletes the JOB_HISTORY row with the item's id. No other field of the item is read.
 */
public final class JobHistoryDeleter extends h_2 {
    public final JobHistoryDaoImpl dao;

    public JobHistoryDeleter(JobHistoryDaoImpl jobHistoryDaoImpl, n_2 database) {
        super(database, 0);
        this.dao = jobHistoryDaoImpl;
    }

    @Override
    public final String b() {
        return "DELETE FROM `JOB_HISTORY` WHERE `id` = ?";
    }

    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        JobHistoryListItem jobHistoryListItem = (JobHistoryListItem) obj;
        String uuid = this.dao.uuidConverter.fromUuid(jobHistoryListItem.getId());
        // A null id binds NULL. Under "=" that matches no row, so nothing is deleted.
        if (uuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, uuid);
        }
    }
}
