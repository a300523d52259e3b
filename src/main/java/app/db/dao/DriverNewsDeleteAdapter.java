package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

/**
 * Deletes by id only. The other DriverNews fields are not bound.
 */
public final class DriverNewsDeleteAdapter extends k5.h_2 {
    public final DriverNewsDaoImpl converters;

    public DriverNewsDeleteAdapter(DriverNewsDaoImpl driverNewsDaoImpl, k5.n_2 database) {
        this.converters = driverNewsDaoImpl;
        super(database, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `DRIVER_NEWS` WHERE `id` = ?";
    }

    @Override
    public final void d(r5.f_2 sqliteStatement, Object o) {
        DriverNews driverNews = (DriverNews) o;
        // The id goes through the same uuidConverter as on insert, so both adapters bind the key
        // in the same string form.
        String idValue = this.converters.uuidConverter.fromUuid(driverNews.getId());
        if (idValue == null) {
            sqliteStatement.P(1);
        } else {
            sqliteStatement.j(1, idValue);
        }
    }
}
