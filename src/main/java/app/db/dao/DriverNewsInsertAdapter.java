/*
 * Room insertion adapter that writes DriverNews objects into DRIVER_NEWS, overwriting any row that
 * conflicts instead of failing. bind fills the six placeholders in the column order of the INSERT
 * statement, converting id and date through the owning DAO's converters.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

public final class DriverNewsInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final DriverNewsDaoImpl converters;

    public DriverNewsInsertAdapter(DriverNewsDaoImpl driverNewsDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.converters = driverNewsDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Placeholder positions here must stay in step with the indexes 1 to 6 used in bind, e.g.
        // title is the third column and binds at 3.
        return "INSERT OR REPLACE INTO `DRIVER_NEWS` (`id`,`date`,`title`,`body`,`readRequired`,`wasRead`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object o) {
        DriverNews driverNews2 = (DriverNews) o;
        String idValue = this.converters.uuidConverter.fromUuid(driverNews2.getId());
        // A null converted id or date is stored as SQL NULL rather than failing the bind.
        if (idValue == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, idValue);
        }
        Long dateValue = this.converters.dateConverter.fromDate(driverNews2.getDate());
        if (dateValue == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, dateValue.longValue());
        }
        sqliteStatement.bindString(3, driverNews2.getTitle());
        sqliteStatement.bindString(4, driverNews2.getBody());
        // Booleans are written as 1 or 0, which the nonzero check in the cursor mapper reads back
        // as true or false.
        sqliteStatement.bindLong(5, driverNews2.getReadRequired() ? 1L : 0L);
        sqliteStatement.bindLong(6, driverNews2.getWasRead() ? 1L : 0L);
    }
}
