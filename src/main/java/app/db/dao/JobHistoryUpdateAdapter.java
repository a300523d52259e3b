/*
 * Room update adapter that rewrites every column of one JOB_HISTORY row from a JobHistoryListItem
 * and finds the row by its id. bind fills the fifteen placeholders in the order of createQuery,
 * using the owning DAO's converters for the UUIDs, the date, the status, the payment types and the
 * extra item.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;

public final class JobHistoryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final JobHistoryDaoImpl owner;

    public JobHistoryUpdateAdapter(JobHistoryDaoImpl jobHistoryDaoImpl, androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = jobHistoryDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes SQLite undo this statement and report an error on a constraint violation.
        // The id is both set and matched, so it is rewritten to its own value. Adding a column
        // means adding its SET placeholder and renumbering, so that the WHERE id stays last.
        return "UPDATE OR ABORT `JOB_HISTORY` SET `id` = ?,`driverId` = ?,`number` = ?,`date` = ?,`pickupAddress` = ?,`service` = ?,`status` = ?,`formattedPrice` = ?,`accountName` = ?,`paymentTypes` = ?,`extHistoryListItem` = ?,`waitAndReturn` = ?,`asDirected` = ?,`destinationUnknown` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sQLiteStatement, Object obj) {
        JobHistoryListItem jobHistoryListItem = (JobHistoryListItem) obj;
        JobHistoryDaoImpl jobHistoryDaoImpl = this.owner;
        String stringFromUuid = jobHistoryDaoImpl.uuidConverter.fromUuid(jobHistoryListItem.getId());
        if (stringFromUuid == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, stringFromUuid);
        }
        String stringFromUuid2 = jobHistoryDaoImpl.uuidConverter.fromUuid(jobHistoryListItem.getDriverId());
        if (stringFromUuid2 == null) {
            sQLiteStatement.bindNull(2);
        } else {
            sQLiteStatement.bindString(2, stringFromUuid2);
        }
        // Number and pickup address are bound with no null branch, while service, formatted price
        // and account name below bind NULL when absent.
        sQLiteStatement.bindString(3, jobHistoryListItem.getNumber());
        // The date is stored as the Long from dateConverter, or as NULL when the converter returns
        // null.
        Long lFromDate = jobHistoryDaoImpl.dateConverter.fromDate(jobHistoryListItem.getDate());
        if (lFromDate == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindLong(4, lFromDate.longValue());
        }
        sQLiteStatement.bindString(5, jobHistoryListItem.getPickupAddress());
        if (jobHistoryListItem.getService() == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindString(6, jobHistoryListItem.getService());
        }
        String stringFromIdEnum = jobHistoryDaoImpl.idEnumConverter.fromStringIdEnum(jobHistoryListItem.getStatus());
        if (stringFromIdEnum == null) {
            sQLiteStatement.bindNull(7);
        } else {
            sQLiteStatement.bindString(7, stringFromIdEnum);
        }
        if (jobHistoryListItem.getFormattedPrice() == null) {
            sQLiteStatement.bindNull(8);
        } else {
            sQLiteStatement.bindString(8, jobHistoryListItem.getFormattedPrice());
        }
        if (jobHistoryListItem.getAccountName() == null) {
            sQLiteStatement.bindNull(9);
        } else {
            sQLiteStatement.bindString(9, jobHistoryListItem.getAccountName());
        }
        // Payment types and the extended item are serialized to strings by jobHistoryConverter,
        // and a null string binds NULL.
        String stringFromPaymentTypes = jobHistoryDaoImpl.jobHistoryConverter.fromPaymentTypes(jobHistoryListItem.getPaymentTypes());
        if (stringFromPaymentTypes == null) {
            sQLiteStatement.bindNull(10);
        } else {
            sQLiteStatement.bindString(10, stringFromPaymentTypes);
        }
        String stringFromExtItem = jobHistoryDaoImpl.jobHistoryConverter.fromExtJobHistoryListItem(jobHistoryListItem.getExtHistoryListItem());
        if (stringFromExtItem == null) {
            sQLiteStatement.bindNull(11);
        } else {
            sQLiteStatement.bindString(11, stringFromExtItem);
        }
        // The three flags are stored as integers: true becomes 1 and false becomes 0.
        sQLiteStatement.bindLong(12, jobHistoryListItem.getWaitAndReturn() ? 1L : 0L);
        sQLiteStatement.bindLong(13, jobHistoryListItem.getAsDirected() ? 1L : 0L);
        sQLiteStatement.bindLong(14, jobHistoryListItem.getDestinationUnknown() ? 1L : 0L);
        // Placeholder 15 is the WHERE id, converted again from the same getId value. If it binds
        // NULL, no row matches and nothing changes.
        String stringFromUuid3 = jobHistoryDaoImpl.uuidConverter.fromUuid(jobHistoryListItem.getId());
        if (stringFromUuid3 == null) {
            sQLiteStatement.bindNull(15);
        } else {
            sQLiteStatement.bindString(15, stringFromUuid3);
        }
    }
}
