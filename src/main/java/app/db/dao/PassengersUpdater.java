/*
 * Writes a converted passenger list for a given driver id through the DAO's shared prepared
 * statement, inside a transaction. call() acquires the statement, binds the passenger text to
 * placeholder 1 and the driver id to placeholder 2, runs it and commits, then releases the
 * statement.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Passenger;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PassengersUpdater implements Callable<kotlin.Unit> {
  public final BookingDaoImpl dao;

  public final List<Passenger> passengers;

  public final UUID driverId;

  public PassengersUpdater(BookingDaoImpl dao, List<Passenger> passengers, UUID driverId) {
    this.dao = dao;
    this.passengers = passengers;
    this.driverId = driverId;
  }

  @Override
  public kotlin.Unit call() throws Exception {
    final androidx.room.SharedSQLiteStatement _stmt = dao.statement;
    final androidx.room.RoomDatabase db_0 = dao.database;
    // acquire lends out the DAO's compiled statement; the outer finally returns it with release.
    final androidx.sqlite.db.SupportSQLiteStatement _stmtLocal = _stmt.acquire();
    final String _tmp;
    _tmp = dao.bookingConverter.fromPassengers(passengers);
    if (_tmp == null) {
      _stmtLocal.bindNull(1);
    } else {
      _stmtLocal.bindString(1, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = dao.uuidConverter.fromUuid(driverId);
    if (_tmp_1 == null) {
      _stmtLocal.bindNull(2);
    } else {
      _stmtLocal.bindString(2, _tmp_1);
    }
    try {
      db_0.beginTransaction();
      try {
        _stmtLocal.executeUpdateDelete();
        // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the change
        // back.
        db_0.setTransactionSuccessful();
        // Unit.INSTANCE is the only kotlin.Unit value, and it is returned to satisfy
        // Callable<kotlin.Unit>.
        return kotlin.Unit.INSTANCE;
      } finally {
        db_0.endTransaction();
      }
    } finally {
      _stmt.release(_stmtLocal);
    }
  }
}
