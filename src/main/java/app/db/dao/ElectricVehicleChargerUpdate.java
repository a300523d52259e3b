/*
 * Binds an ElectricVehicleCharger to a single-row UPDATE of the ELECTRIC_VEHICLE_CHARGER table,
 * matched by id. Room's adapter compiles the SQL from createQuery and calls bind for each item.
 * Placeholders are filled in order: six SET values, then the id for the WHERE clause.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ElectricVehicleChargerUpdate extends androidx.room.EntityDeletionOrUpdateAdapter {
  public final ElectricVehicleChargerDaoImpl dao;

  public ElectricVehicleChargerUpdate(ElectricVehicleChargerDaoImpl dao, androidx.room.RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With OR ABORT, a constraint violation fails this statement and undoes its changes, following
    // SQLite's ABORT conflict rule.
    final String query = "UPDATE OR ABORT `ELECTRIC_VEHICLE_CHARGER` SET `id` = ?,`name` = ?,`address` = ?,`coordinates` = ?,`maxPower` = ?,`connectorsCount` = ? WHERE `id` = ?";
    return query;
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
    final ElectricVehicleCharger value = (ElectricVehicleCharger) item;
    final UuidConverter uuidConverter_0 = dao.uuidConverter;
    final String _tmp;
    // The id is converted here and again for placeholder 7, so the SET writes back the same id
    // that the WHERE clause matches.
    _tmp = uuidConverter_0.fromUuid(value.getId());
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmp);
    }
    statement.bindString(2, value.getName());
    statement.bindString(3, value.getAddress());
    final String _tmp_1;
    _tmp_1 = dao.chargerConverter.fromLatLng(value.getCoordinates());
    if (_tmp_1 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp_1);
    }
    // maxPower is bound as a double and the connector count as a long integer.
    statement.bindDouble(5, value.getMaxPower());
    statement.bindLong(6, value.getConnectorsCount());
    final String _tmp_2;
    _tmp_2 = uuidConverter_0.fromUuid(value.getId());
    if (_tmp_2 == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, _tmp_2);
    }
  }
}
