package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

public final class DriverLocationUpdateAdapter extends k5.h_2 {
  public DriverLocationUpdateAdapter(final DriverLocationDaoImpl dao, final k5.n_2 database) {
    super(database, 0);
    this.dao = dao;
  }

  @Override
  public final String b() {
    // id appears both in SET and in WHERE. Both slots are bound from getId(), so the row keeps its
    // id. With OR ABORT, a constraint violation aborts this statement.
    return "UPDATE OR ABORT `DRIVER_LOCATION` SET `id` = ?,`driverId` = ?,`latitude` = ?,`longitude` = ?,`date` = ?,`accuracy` = ?,`bearing` = ?,`speed` = ?,`source` = ? WHERE `id` = ?";
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void d(final r5.f_2 statement, final Object entity) {
    final DriverLocation value = (DriverLocation) entity;
    String _tmp;
    _tmp = dao.uuidConverter.fromUuid(value.getId());
    if (_tmp == null) {
      statement.P(1);
    } else {
      statement.j(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = dao.uuidConverter.fromUuid(value.getDriverId());
    if (_tmp_1 == null) {
      statement.P(2);
    } else {
      statement.j(2, _tmp_1);
    }
    statement.q(3, value.getLatitude());
    statement.q(4, value.getLongitude());
    final Long _tmp_2;
    _tmp_2 = dao.dateConverter.fromDate(value.getDate());
    if (_tmp_2 == null) {
      statement.P(5);
    } else {
      statement.w(5, _tmp_2);
    }
    statement.q(6, value.getAccuracy());
    statement.q(7, value.getBearing());
    statement.q(8, value.getSpeed());
    statement.j(9, DriverLocationDaoImpl.sourceToString(dao, value.getSource()));
    String _tmp_3;
    // Slot 10 is the WHERE id. A null id binds NULL, which matches no row.
    _tmp_3 = dao.uuidConverter.fromUuid(value.getId());
    if (_tmp_3 == null) {
      statement.P(10);
    } else {
      statement.j(10, _tmp_3);
    }
  }

  public final DriverLocationDaoImpl dao;
}
