/*
 * Binds one DriverLocation to a positional UPDATE OR ABORT on DRIVER_LOCATION, converting ids and
 * the date through the owning DAO's converters. The id is bound twice, at slot 1 as a column value
 * and at slot 10 for the WHERE match, so the matched row gets every listed column overwritten.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverLocation;

public final class DriverLocationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public DriverLocationUpdateAdapter(final DriverLocationDaoImpl dao, final androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `DRIVER_LOCATION` SET `id` = ?,`driverId` = ?,`latitude` = ?,`longitude` = ?,`date` = ?,`accuracy` = ?,`bearing` = ?,`speed` = ?,`source` = ? WHERE `id` = ?";
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
    final DriverLocation value = (DriverLocation) entity;
    String _tmp;
    // Slot numbers must follow the placeholder order in createQuery; a converter result of null
    // binds SQL NULL, otherwise the string is bound.
    _tmp = dao.uuidConverter.fromUuid(value.getId());
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = dao.uuidConverter.fromUuid(value.getDriverId());
    if (_tmp_1 == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _tmp_1);
    }
    // Latitude, longitude, accuracy, bearing and speed are bound as doubles with no null branch.
    statement.bindDouble(3, value.getLatitude());
    statement.bindDouble(4, value.getLongitude());
    final Long _tmp_2;
    _tmp_2 = dao.dateConverter.fromDate(value.getDate());
    if (_tmp_2 == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, _tmp_2);
    }
    statement.bindDouble(6, value.getAccuracy());
    statement.bindDouble(7, value.getBearing());
    statement.bindDouble(8, value.getSpeed());
    // The source enum is turned into text by the DAO's static helper.
    statement.bindString(9, DriverLocationDaoImpl.sourceToString(dao, value.getSource()));
    String _tmp_3;
    // Slot 10 feeds WHERE `id` = ? and repeats the same conversion used for slot 1.
    _tmp_3 = dao.uuidConverter.fromUuid(value.getId());
    if (_tmp_3 == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmp_3);
    }
  }

  public final DriverLocationDaoImpl dao;
}
