package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Passenger;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Binds the converted passenger list at position 1 and the driver id at position 2 of
 * dao.statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassengersUpdater implements Callable<wv.g0_2> {
  public final BookingDaoImpl dao;

  public final List<Passenger> passengers;

  public final UUID driverId;

  public PassengersUpdater(BookingDaoImpl dao, List<Passenger> passengers, UUID driverId) {
    this.dao = dao;
    this.passengers = passengers;
    this.driverId = driverId;
  }

  @Override
  public wv.g0_2 call() throws Exception {
    final k5.x_2 _stmt = dao.statement;
    final k5.n_2 db_0 = dao.database;
    final r5.f_2 _stmtLocal = _stmt.a();
    final String _tmp;
    _tmp = dao.bookingConverter.fromPassengers(passengers);
    if (_tmp == null) {
      _stmtLocal.P(1);
    } else {
      _stmtLocal.j(1, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = dao.uuidConverter.fromUuid(driverId);
    if (_tmp_1 == null) {
      _stmtLocal.P(2);
    } else {
      _stmtLocal.j(2, _tmp_1);
    }
    // The outer finally hands _stmtLocal to _stmt.c even if db_0.c, m or o throws. The inner
    // finally runs db_0.l after m and o.
    try {
      db_0.c();
      try {
        _stmtLocal.m();
        db_0.o();
        return wv.g0_2.a;
      } finally {
        db_0.l();
      }
    } finally {
      _stmt.c(_stmtLocal);
    }
  }
}
