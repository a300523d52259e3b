package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

public final class ElectricVehicleChargerDeleteAdapter extends k5.h_2 {
    public final ElectricVehicleChargerDaoImpl chargerDao;

    public ElectricVehicleChargerDeleteAdapter(ElectricVehicleChargerDaoImpl chargerDao2, k5.n_2 database) {
        super(database, 0);
        this.chargerDao = chargerDao2;
    }

    @Override
    public final String b() {
        return "DELETE FROM `ELECTRIC_VEHICLE_CHARGER` WHERE `id` = ?";
    }

    /**
     * Only the charger's id is bound. The row is matched by id alone, so the other fields of the
     * entity do not affect which row is deleted.
     */
    @Override
    public final void d(r5.f_2 stmt, Object entity) {
        String uuid = this.chargerDao.uuidConverter.fromUuid(((ElectricVehicleCharger) entity).getId());
        if (uuid == null) {
            stmt.P(1);
        } else {
            stmt.j(1, uuid);
        }
    }
}
