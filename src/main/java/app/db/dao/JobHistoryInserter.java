/*
 * Writes JobHistoryListItem objects into JOB_HISTORY for Room's insertion adapter, which calls
 * bind for each item before running the statement. Values pass through the dao's uuid, date, enum
 * and job history converters, the same converters JobHistoryCursorMapper2 uses to read them back.
 * A change to any column's encoding therefore has to be made on both sides.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.JobHistoryConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;

import java.util.Date;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class JobHistoryInserter extends EntityInsertionAdapter {
    public final JobHistoryDaoImpl dao;

    public JobHistoryInserter(JobHistoryDaoImpl jobHistoryDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = jobHistoryDaoImpl;
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a new row that conflicts with an existing one on a unique or
        // primary key constraint makes SQLite delete the old row and insert this one. The fourteen
        // placeholders map, in order, to bind indexes 1 to 14.
        return "INSERT OR REPLACE INTO `JOB_HISTORY` (`id`,`driverId`,`number`,`date`,`pickupAddress`,`service`,`status`,`formattedPrice`,`accountName`,`paymentTypes`,`extHistoryListItem`,`waitAndReturn`,`asDirected`,`destinationUnknown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        JobHistoryListItem jobHistoryListItem2 = (JobHistoryListItem) obj;
        JobHistoryDaoImpl jobHistoryDaoImpl = this.dao;
        UuidConverter uuidConverter = jobHistoryDaoImpl.uuidConverter;
        JobHistoryConverter jobHistoryConverter = jobHistoryDaoImpl.jobHistoryConverter;
        // Both ids are stored as text, and a null conversion binds NULL.
        String uuid = uuidConverter.fromUuid(jobHistoryListItem2.getId());
        if (uuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, uuid);
        }
        String uuid2 = uuidConverter.fromUuid(jobHistoryListItem2.getDriverId());
        if (uuid2 == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, uuid2);
        }
        sqliteStatement.bindString(3, jobHistoryListItem2.getNumber());
        Date date = jobHistoryListItem2.getDate();
        // The date is stored as the long that dateConverter returns, which the cursor mapper reads
        // back with getLong.
        Long fromDate = jobHistoryDaoImpl.dateConverter.fromDate(date);
        if (fromDate == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, fromDate.longValue());
        }
        sqliteStatement.bindString(5, jobHistoryListItem2.getPickupAddress());
        // Optional strings bind NULL when absent, and the cursor mapper maps those NULLs back to
        // null.
        String service = jobHistoryListItem2.getService();
        if (service == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, jobHistoryListItem2.getService());
        }
        JobStatus status = jobHistoryListItem2.getStatus();
        IdEnumConverter idEnumConverter = jobHistoryDaoImpl.idEnumConverter;
        // Status is stored as its enum string, which the cursor mapper turns back into a JobStatus
        // with toJobStatus.
        String fromIdEnum = idEnumConverter.fromStringIdEnum(status);
        if (fromIdEnum == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, fromIdEnum);
        }
        String formattedPrice = jobHistoryListItem2.getFormattedPrice();
        if (formattedPrice == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, jobHistoryListItem2.getFormattedPrice());
        }
        String accountName = jobHistoryListItem2.getAccountName();
        if (accountName == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, jobHistoryListItem2.getAccountName());
        }
        // The job history converter serialises the payment type list into one string column.
        String fromPaymentTypes = jobHistoryConverter.fromPaymentTypes(jobHistoryListItem2.getPaymentTypes());
        if (fromPaymentTypes == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, fromPaymentTypes);
        }
        // The extended item is serialised to a string, or stored as NULL when the converter
        // returns null.
        String fromExtJobHistoryListItem = jobHistoryConverter.fromExtJobHistoryListItem(jobHistoryListItem2.getExtHistoryListItem());
        if (fromExtJobHistoryListItem == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, fromExtJobHistoryListItem);
        }
        // Booleans are stored as 1 or 0, and the cursor mapper treats any non-zero value as true.
        sqliteStatement.bindLong(12, jobHistoryListItem2.getWaitAndReturn() ? 1L : 0L);
        sqliteStatement.bindLong(13, jobHistoryListItem2.getAsDirected() ? 1L : 0L);
        sqliteStatement.bindLong(14, jobHistoryListItem2.getDestinationUnknown() ? 1L : 0L);
    }
}
