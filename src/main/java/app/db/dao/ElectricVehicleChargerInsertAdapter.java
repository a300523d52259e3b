/*
 * Room insertion adapter that writes one ELECTRIC_VEHICLE_CHARGER row per entity with INSERT OR
 * REPLACE, so a charger whose id already exists replaces the stored row instead of failing. bind
 * fills the six columns in the order of the column list in createQuery.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

public final class ElectricVehicleChargerInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final ElectricVehicleChargerDaoImpl chargerDao;

    public ElectricVehicleChargerInsertAdapter(ElectricVehicleChargerDaoImpl chargerDao2, androidx.room.RoomDatabase database) {
        super(database);
        this.chargerDao = chargerDao2;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ELECTRIC_VEHICLE_CHARGER` (`id`,`name`,`address`,`coordinates`,`maxPower`,`connectorsCount`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
        String str;
        ElectricVehicleCharger entity2 = (ElectricVehicleCharger) entity;
        ElectricVehicleChargerDaoImpl electricVehicleChargerDaoImpl = this.chargerDao;
        // The id comes from the DAO's UUID converter and falls back to SQL NULL when conversion
        // yields null.
        String fromUuid = electricVehicleChargerDaoImpl.uuidConverter.fromUuid(entity2.getId());
        if (fromUuid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, fromUuid);
        }
        // Name and address are bound as they are, with no null branch.
        stmt.bindString(2, entity2.getName());
        stmt.bindString(3, entity2.getAddress());
        // Coordinates are stored as the text that chargerConverter.fromLatLng produces, or as NULL
        // when it returns null.
        str = electricVehicleChargerDaoImpl.chargerConverter.fromLatLng(entity2.getCoordinates());
        if (str == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, str);
        }
        // maxPower is bound as a REAL and connectorsCount as an INTEGER through bindLong.
        stmt.bindDouble(5, entity2.getMaxPower());
        stmt.bindLong(6, entity2.getConnectorsCount());
    }
}
