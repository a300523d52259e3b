/*
 * Room deletion adapter that removes one ELECTRIC_VEHICLE_CHARGER row per entity, matched on the
 * charger's id after the owning DAO's UUID converter has turned it into text.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

public final class ElectricVehicleChargerDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final ElectricVehicleChargerDaoImpl chargerDao;

    public ElectricVehicleChargerDeleteAdapter(ElectricVehicleChargerDaoImpl chargerDao2, androidx.room.RoomDatabase database) {
        super(database);
        this.chargerDao = chargerDao2;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ELECTRIC_VEHICLE_CHARGER` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object entity) {
        String uuid = this.chargerDao.uuidConverter.fromUuid(((ElectricVehicleCharger) entity).getId());
        // If the converter returns null, SQL NULL is bound, and since `id = NULL` is never true,
        // no row is removed.
        if (uuid == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, uuid);
        }
    }
}
