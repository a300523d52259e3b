/*
 * Converts cursor rows of a job history query into JobHistoryListItem objects for Room's
 * limit/offset paging. The paging base class runs the bound query and passes each page's cursor to
 * convertRows, which reads fourteen named columns and turns raw values into typed fields through
 * the DAO's UUID, date, enum and job history converters. Required fields that are null after
 * conversion, namely id, driverId, date, status and paymentTypes, abort the page with an
 * IllegalStateException, while the optional ones pass through as null.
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

public final class JobHistoryCursorMapper extends androidx.room.paging.LimitOffsetPagingSource<JobHistoryListItem> {
    /**
     * Holds the converters used for every row; the same DAO instance serves every page this source
     * loads.
     */
    public final JobHistoryDaoImpl dao;

    public JobHistoryCursorMapper(JobHistoryDaoImpl jobHistoryDaoImpl, androidx.room.RoomSQLiteQuery bindableQuery, androidx.room.RoomDatabase database, String... strArr) {
        super(bindableQuery, database, strArr);
        this.dao = jobHistoryDaoImpl;
    }

    /**
     * Returns a list sized to the cursor's row count with rows in cursor order; an empty cursor
     * yields an empty list.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        String rawDriverId;
        String rawId;
        Long l;
        String service;
        String rawStatus;
        String str;
        // Two converters are read into locals once per page; the date and enum converters are
        // still read through the DAO inside the loop.
        JobHistoryConverter jobHistoryConverter = this.dao.jobHistoryConverter;
        UuidConverter uuidConverter = this.dao.uuidConverter;
        // Every index is resolved by column name before the loop, so a query missing any of the
        // fourteen columns fails before any row is read.
        int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
        int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "number");
        int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pickupAddress");
        int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "service");
        int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "formattedPrice");
        int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "accountName");
        int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "paymentTypes");
        int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "extHistoryListItem");
        int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "waitAndReturn");
        int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asDirected");
        int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationUnknown");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            if (cursor.isNull(columnIndex)) {
                rawId = null;
            } else {
                rawId = cursor.getString(columnIndex);
            }
            // If the converter returns null, the row is rejected by the exception in the outermost
            // else branch.
            UUID id = uuidConverter.toUuid(rawId);
            if (id != null) {
                if (cursor.isNull(columnIndex2)) {
                    rawDriverId = null;
                } else {
                    rawDriverId = cursor.getString(columnIndex2);
                }
                UUID driverId = uuidConverter.toUuid(rawDriverId);
                if (driverId != null) {
                    String string = cursor.getString(columnIndex3);
                    if (cursor.isNull(columnIndex4)) {
                        l = null;
                    } else {
                        l = Long.valueOf(cursor.getLong(columnIndex4));
                    }
                    Date date = this.dao.dateConverter.toDate(l);
                    if (date != null) {
                        String string2 = cursor.getString(columnIndex5);
                        if (cursor.isNull(columnIndex6)) {
                            service = null;
                        } else {
                            service = cursor.getString(columnIndex6);
                        }
                        if (cursor.isNull(columnIndex7)) {
                            rawStatus = null;
                        } else {
                            rawStatus = cursor.getString(columnIndex7);
                        }
                        // status is stored as a string that the DAO's enum converter maps to a
                        // JobStatus; a null result fails the row.
                        JobStatus status = this.dao.idEnumConverter.toJobStatus(rawStatus);
                        if (status != null) {
                            // formattedPrice and accountName are optional and stay null when their
                            // column is NULL.
                            String string3 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                            String string4 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                            // paymentTypes is decoded from one stored string into a list; only a
                            // null result fails the row, so an empty list is accepted.
                            List<String> paymentTypes = jobHistoryConverter.toPaymentTypes(cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10));
                            if (paymentTypes != null) {
                                if (cursor.isNull(columnIndex11)) {
                                    str = null;
                                } else {
                                    str = cursor.getString(columnIndex11);
                                }
                                // The extended item is passed on even when the converter returns
                                // null, so this field is optional.
                                ExtJobHistoryListItem extItem = jobHistoryConverter.toExtJobHistoryListItem(str);
                                // Argument order must match the JobHistoryListItem constructor;
                                // the three trailing flags are stored as integers, and any nonzero
                                // value reads as true.
                                arrayList.add(new JobHistoryListItem(id, driverId, string, date, string2, service, status, string3, string4, paymentTypes, extItem, cursor.getInt(columnIndex12) != 0, cursor.getInt(columnIndex13) != 0, cursor.getInt(columnIndex14) != 0));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus', but it was NULL.");
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                } else {
                    // This UUID message belongs to the driverId check; the identical one at the
                    // outer level belongs to id, so the text alone does not tell which failed.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
            } else {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
        }
        return arrayList;
    }
}
