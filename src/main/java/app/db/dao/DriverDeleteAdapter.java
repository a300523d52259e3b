package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Driver;

public final class DriverDeleteAdapter extends k5.h_2 {
    public final DriverDaoImpl driverDao;

    public DriverDeleteAdapter(DriverDaoImpl driverDao2, k5.n_2 database) {
        super(database, 0);
        this.driverDao = driverDao2;
    }

    @Override
    public final String b() {
        return "DELETE FROM `DRIVER` WHERE `id` = ?";
    }

    /**
     * Binds the driver's id to the single placeholder in b(); when the converter yields null, slot
     * 1 goes through P instead of j.
     */
    @Override
    public final void d(r5.f_2 stmt, Object entity) {
        String uuid = this.driverDao.uuidConverter.fromUuid(((Driver) entity).getId());
        if (uuid == null) {
            stmt.P(1);
        } else {
            stmt.j(1, uuid);
        }
    }
}
