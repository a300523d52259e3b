package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.JobHistoryConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;

import java.util.Date;

import k5.h_2;
import k5.n_2;
import app.db.sqlite.f_2;

/**
 * Writes a JobHistoryListItem into all fourteen JOB_HISTORY columns. JobHistoryCursorMapper2 reads
 * the same columns back by name.
 */
public final class JobHistoryInserter extends h_2 {
    public final JobHistoryDaoImpl dao;

    public JobHistoryInserter(JobHistoryDaoImpl jobHistoryDaoImpl, n_2 database) {
        super(database, 1);
        this.dao = jobHistoryDaoImpl;
    }

    @Override
    public final String b() {
        // With OR REPLACE, a row that conflicts on a unique constraint is replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `JOB_HISTORY` (`id`,`driverId`,`number`,`date`,`pickupAddress`,`service`,`status`,`formattedPrice`,`accountName`,`paymentTypes`,`extHistoryListItem`,`waitAndReturn`,`asDirected`,`destinationUnknown`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes are 1-based and must follow the column order in b(). Reordering one side without the
     * other shifts every value after that point.
     */
    @Override
    public final void d(f_2 sqliteStatement, Object obj) {
        JobHistoryListItem jobHistoryListItem2 = (JobHistoryListItem) obj;
        JobHistoryDaoImpl jobHistoryDaoImpl = this.dao;
        UuidConverter uuidConverter = jobHistoryDaoImpl.uuidConverter;
        JobHistoryConverter jobHistoryConverter = jobHistoryDaoImpl.jobHistoryConverter;
        String uuid = uuidConverter.fromUuid(jobHistoryListItem2.getId());
        if (uuid == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, uuid);
        }
        String uuid2 = uuidConverter.fromUuid(jobHistoryListItem2.getDriverId());
        if (uuid2 == null) {
            sqliteStatement.P(2);
        } else {
            sqliteStatement.j(2, uuid2);
        }
        // number and pickupAddress have no null branch here, and the mapper also reads them
        // without a null check.
        sqliteStatement.j(3, jobHistoryListItem2.getNumber());
        Date date = jobHistoryListItem2.getDate();
        Long fromDate = jobHistoryDaoImpl.dateConverter.fromDate(date);
        if (fromDate == null) {
            sqliteStatement.P(4);
        } else {
            sqliteStatement.w(4, fromDate.longValue());
        }
        sqliteStatement.j(5, jobHistoryListItem2.getPickupAddress());
        String service = jobHistoryListItem2.getService();
        if (service == null) {
            sqliteStatement.P(6);
        } else {
            sqliteStatement.j(6, jobHistoryListItem2.getService());
        }
        JobStatus status = jobHistoryListItem2.getStatus();
        IdEnumConverter idEnumConverter = jobHistoryDaoImpl.idEnumConverter;
        // A null status string binds NULL. When the row is read back, the mapper throws if
        // toJobStatus yields null.
        String fromIdEnum = idEnumConverter.fromIdEnum_2(status);
        if (fromIdEnum == null) {
            sqliteStatement.P(7);
        } else {
            sqliteStatement.j(7, fromIdEnum);
        }
        String formattedPrice = jobHistoryListItem2.getFormattedPrice();
        if (formattedPrice == null) {
            sqliteStatement.P(8);
        } else {
            sqliteStatement.j(8, jobHistoryListItem2.getFormattedPrice());
        }
        String accountName = jobHistoryListItem2.getAccountName();
        if (accountName == null) {
            sqliteStatement.P(9);
        } else {
            sqliteStatement.j(9, jobHistoryListItem2.getAccountName());
        }
        // The same holds for payment types: the mapper rejects a row whose stored value converts
        // to null.
        String fromPaymentTypes = jobHistoryConverter.fromPaymentTypes(jobHistoryListItem2.getPaymentTypes());
        if (fromPaymentTypes == null) {
            sqliteStatement.P(10);
        } else {
            sqliteStatement.j(10, fromPaymentTypes);
        }
        String fromExtJobHistoryListItem = jobHistoryConverter.fromExtJobHistoryListItem(jobHistoryListItem2.getExtHistoryListItem());
        if (fromExtJobHistoryListItem == null) {
            sqliteStatement.P(11);
        } else {
            sqliteStatement.j(11, fromExtJobHistoryListItem);
        }
        // Flags are written as 1 or 0, and the mapper treats any nonzero value as true.
        sqliteStatement.w(12, jobHistoryListItem2.getWaitAndReturn() ? 1L : 0L);
        sqliteStatement.w(13, jobHistoryListItem2.getAsDirected() ? 1L : 0L);
        sqliteStatement.w(14, jobHistoryListItem2.getDestinationUnknown() ? 1L : 0L);
    }
}
