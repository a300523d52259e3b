package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

/**
 * Binds a DriverNews to the six placeholders in column order. The column list in b() and the
 * indexes in d() must stay in step.
 */
public final class DriverNewsInsertAdapter extends k5.h_2 {
    public final DriverNewsDaoImpl converters;

    public DriverNewsInsertAdapter(DriverNewsDaoImpl driverNewsDaoImpl, k5.n_2 database) {
        this.converters = driverNewsDaoImpl;
        super(database, 1);
    }

    @Override
    public final String b() {
        // OR REPLACE makes a second insert with an existing id overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `DRIVER_NEWS` (`id`,`date`,`title`,`body`,`readRequired`,`wasRead`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(r5.f_2 sqliteStatement, Object o) {
        DriverNews driverNews2 = (DriverNews) o;
        String idValue = this.converters.uuidConverter.fromUuid(driverNews2.getId());
        if (idValue == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, idValue);
        }
        Long dateValue = this.converters.dateConverter.fromDate(driverNews2.getDate());
        if (dateValue == null) {
            sqliteStatement.P(2);
        } else {
            sqliteStatement.w(2, dateValue.longValue());
        }
        sqliteStatement.j(3, driverNews2.getTitle());
        sqliteStatement.j(4, driverNews2.getBody());
        // Booleans are bound as 1 or 0, matching the != 0 read in DriverNewsCursorMapper.
        sqliteStatement.w(5, driverNews2.getReadRequired() ? 1L : 0L);
        sqliteStatement.w(6, driverNews2.getWasRead() ? 1L : 0L);
    }
}
