package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

public final class ElectricVehicleChargerInsertAdapter extends k5.h_2 {
    public final ElectricVehicleChargerDaoImpl chargerDao;

    public ElectricVehicleChargerInsertAdapter(ElectricVehicleChargerDaoImpl chargerDao2, k5.n_2 database) {
        super(database, 1);
        this.chargerDao = chargerDao2;
    }

    /**
     * OR REPLACE makes a charger whose id already exists overwrite that row instead of failing.
     */
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `ELECTRIC_VEHICLE_CHARGER` (`id`,`name`,`address`,`coordinates`,`maxPower`,`connectorsCount`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Slot numbers follow the column list in b(), so reordering either side shifts values into the
     * wrong columns. Name and address are bound without a null check.
     */
    @Override
    public final void d(r5.f_2 stmt, Object entity) {
        String str;
        ElectricVehicleCharger entity2 = (ElectricVehicleCharger) entity;
        ElectricVehicleChargerDaoImpl electricVehicleChargerDaoImpl = this.chargerDao;
        String fromUuid = electricVehicleChargerDaoImpl.uuidConverter.fromUuid(entity2.getId());
        if (fromUuid == null) {
            stmt.P(1);
        } else {
            stmt.j(1, fromUuid);
        }
        stmt.j(2, entity2.getName());
        stmt.j(3, entity2.getAddress());
        str = electricVehicleChargerDaoImpl.latLngConverter.fromLatLng(entity2.getCoordinates());
        if (str == null) {
            stmt.P(4);
        } else {
            stmt.j(4, str);
        }
        stmt.q(5, entity2.getMaxPower());
        stmt.w(6, entity2.getConnectorsCount());
    }
}
