/*
 * Binds a DriverNews object to an UPDATE OR ABORT statement that rewrites all six DRIVER_NEWS
 * columns of the row matched by id. Room's update adapter calls bind for each object, and the
 * values pass through the dao's uuid and date converters. The id is bound twice because it is both
 * set and used in the WHERE clause.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

import java.util.Date;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DriverNewsUpdater extends EntityDeletionOrUpdateAdapter {
    public final DriverNewsDaoImpl dao;

    public DriverNewsUpdater(DriverNewsDaoImpl driverNewsDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = driverNewsDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo the changes it has
        // made.
        return "UPDATE OR ABORT `DRIVER_NEWS` SET `id` = ?,`date` = ?,`title` = ?,`body` = ?,`readRequired` = ?,`wasRead` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        DriverNews driverNews2 = (DriverNews) obj;
        DriverNewsDaoImpl driverNewsDaoImpl = this.dao;
        UuidConverter uuidConverter = driverNewsDaoImpl.uuidConverter;
        String uuid = uuidConverter.fromUuid(driverNews2.getId());
        if (uuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, uuid);
        }
        Date date = driverNews2.getDate();
        Long fromDate = driverNewsDaoImpl.dateConverter.fromDate(date);
        if (fromDate == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, fromDate.longValue());
        }
        sqliteStatement.bindString(3, driverNews2.getTitle());
        sqliteStatement.bindString(4, driverNews2.getBody());
        // Booleans are stored as integers; for example, readRequired true binds 1 and false binds
        // 0.
        sqliteStatement.bindLong(5, driverNews2.getReadRequired() ? 1L : 0L);
        sqliteStatement.bindLong(6, driverNews2.getWasRead() ? 1L : 0L);
        // The id is converted again for the WHERE parameter. A NULL there matches no row, since
        // NULL never equals a value in SQL.
        String uuid2 = uuidConverter.fromUuid(driverNews2.getId());
        if (uuid2 == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, uuid2);
        }
    }
}
