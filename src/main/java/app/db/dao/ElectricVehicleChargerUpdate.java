package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ElectricVehicleChargerUpdate extends k5.h_2 {
  public final ElectricVehicleChargerDaoImpl dao;

  public ElectricVehicleChargerUpdate(ElectricVehicleChargerDaoImpl dao, k5.n_2 db) {
    super(db, 0);
    this.dao = dao;
  }

  @Override
  public String b() {
    // The id appears twice: position 1 sets it and position 7 selects the row. Both come from
    // getId(), so the row keeps its id. UPDATE OR ABORT stops this statement if a constraint
    // conflicts.
    final String query = "UPDATE OR ABORT `ELECTRIC_VEHICLE_CHARGER` SET `id` = ?,`name` = ?,`address` = ?,`coordinates` = ?,`maxPower` = ?,`connectorsCount` = ? WHERE `id` = ?";
    return query;
  }

  @Override
  public void d(r5.f_2 statement, Object item) {
    final ElectricVehicleCharger value = (ElectricVehicleCharger) item;
    final UuidConverter uuidConverter_0 = dao.uuidConverter;
    final String _tmp;
    _tmp = uuidConverter_0.fromUuid(value.getId());
    if (_tmp == null) {
      statement.P(1);
    } else {
      statement.j(1, _tmp);
    }
    statement.j(2, value.getName());
    statement.j(3, value.getAddress());
    final String _tmp_1;
    _tmp_1 = dao.chargerConverter.fromLatLng(value.getCoordinates());
    if (_tmp_1 == null) {
      statement.P(4);
    } else {
      statement.j(4, _tmp_1);
    }
    statement.q(5, value.getMaxPower());
    statement.w(6, value.getConnectorsCount());
    final String _tmp_2;
    _tmp_2 = uuidConverter_0.fromUuid(value.getId());
    if (_tmp_2 == null) {
      statement.P(7);
    } else {
      statement.j(7, _tmp_2);
    }
  }
}
