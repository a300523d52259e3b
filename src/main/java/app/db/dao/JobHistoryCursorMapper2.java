/*
 * Turns pages of JOB_HISTORY query rows into JobHistoryListItem objects for Room's limit/offset
 * paging source. The superclass runs the bound query for each page and passes the cursor to
 * convertRows. convertRows resolves every column index once, then reads row by row through the
 * dao's uuid, date, enum and job history converters. If a converter returns null for a required
 * field, the page fails with IllegalStateException. Optional text fields and the extended item may
 * stay null.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.converter.JobHistoryConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtJobHistoryListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

public final class JobHistoryCursorMapper2 extends LimitOffsetPagingSource<JobHistoryListItem> {
    public final JobHistoryDaoImpl dao;

    /**
     * The paging source invalidates itself when any of the table names passed here changes.
     */
    public JobHistoryCursorMapper2(JobHistoryDaoImpl jobHistoryDaoImpl, RoomSQLiteQuery bindableQuery, RoomDatabase database, String... strArr) {
        super(bindableQuery, database, strArr);
        this.dao = jobHistoryDaoImpl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        JobHistoryDaoImpl jobHistoryDaoImpl = this.dao;
        JobHistoryConverter jobHistoryConverter = jobHistoryDaoImpl.jobHistoryConverter;
        UuidConverter uuidConverter = jobHistoryDaoImpl.uuidConverter;
        // Each lookup throws IllegalArgumentException if the result lacks that column, so a
        // projection change fails here instead of reading the wrong field.
        int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
        int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "number");
        int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "pickupAddress");
        int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "service");
        int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "formattedPrice");
        int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "accountName");
        int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "paymentTypes");
        int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "extHistoryListItem");
        int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "waitAndReturn");
        int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "asDirected");
        int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "destinationUnknown");
        // The list is pre-sized to the page's row count. A page with no rows gives an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Both id and driverId must convert to UUIDs. A null from toUuid throws, and the whole
            // page fails rather than dropping the row.
            String string2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
            UUID uuid = uuidConverter.toUuid(string2);
            if (uuid == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            String string3 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
            UUID uuid2 = uuidConverter.toUuid(string3);
            if (uuid2 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            // number and pickupAddress are read straight from the cursor. service, formattedPrice
            // and accountName below become null when their cells are NULL.
            String string4 = cursor.getString(columnIndex4);
            // The date cell is read as a long, or as null when the cell is NULL, and then
            // converted by dateConverter. A null Date throws.
            Long l = cursor.isNull(columnIndex5) ? null : Long.valueOf(cursor.getLong(columnIndex5));
            Date date = jobHistoryDaoImpl.dateConverter.toDate(l);
            if (date == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            String string5 = cursor.getString(columnIndex6);
            String string6 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
            String string7 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
            // The stored status string is mapped back to JobStatus, and a null result throws.
            JobStatus jobStatus = jobHistoryDaoImpl.idEnumConverter.toJobStatus(string7);
            if (jobStatus == null) {
                throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus', but it was NULL.");
            }
            String string8 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
            String string9 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            String string10 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
            // Payment types are stored in one string column and expanded to a list here. A null
            // list throws.
            List<String> list = jobHistoryConverter.toPaymentTypes(string10);
            if (list == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
            }
            String string;
            if (cursor.isNull(columnIndex12)) {
                string = null;
            } else {
                string = cursor.getString(columnIndex12);
            }
            // The extended item is optional, so a null from the converter passes straight into the
            // item.
            ExtJobHistoryListItem extJobHistoryListItem = jobHistoryConverter.toExtJobHistoryListItem(string);
            // Flags are stored as integers and any non-zero value counts as true. For example, 1
            // or 2 gives true and 0 gives false.
            boolean z = cursor.getInt(columnIndex13) != 0;
            boolean z2 = cursor.getInt(columnIndex14) != 0;
            boolean z3 = cursor.getInt(columnIndex15) != 0;
            // Arguments must follow JobHistoryListItem's parameter order. Swapping two String
            // arguments would still compile but would put values in the wrong fields.
            arrayList.add(new JobHistoryListItem(uuid, uuid2, string4, date, string5, string6, jobStatus, string8, string9, list, extJobHistoryListItem, z, z2, z3));
        }
        return arrayList;
    }
}
