/*
 * Deletes JOB_HISTORY rows by id for Room's deletion adapter, which calls bind for each item
 * before running the statement.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class JobHistoryDeleter extends EntityDeletionOrUpdateAdapter {
    public final JobHistoryDaoImpl dao;

    public JobHistoryDeleter(JobHistoryDaoImpl jobHistoryDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = jobHistoryDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `JOB_HISTORY` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        JobHistoryListItem jobHistoryListItem = (JobHistoryListItem) obj;
        // Only the id is bound, through the dao's uuid converter. A null result binds NULL, which
        // matches no row under = ?.
        String uuid = this.dao.uuidConverter.fromUuid(jobHistoryListItem.getId());
        if (uuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, uuid);
        }
    }
}
