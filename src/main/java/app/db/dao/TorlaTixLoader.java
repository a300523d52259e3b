/*
 * Runs a Room query and maps each row to a VelrenixTorlaTixShort holding an id, a location and a
 * working date. call() reads the columns by position, not by name, and converts them with the
 * DAO's UUID, LatLng and date converters. It closes the cursor and releases the query in a finally
 * block.
 */
package app.db.dao;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixShort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TorlaTixLoader implements Callable<List<? extends VelrenixTorlaTixShort>> {
  public final VelrenixTorlaTixDaoImpl dao;

  public final androidx.room.RoomSQLiteQuery query;

  public TorlaTixLoader(VelrenixTorlaTixDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<? extends VelrenixTorlaTixShort> call() throws Exception {
    final VelrenixTorlaTixDaoImpl dao = this.dao;
    final androidx.room.RoomDatabase db_0 = dao.database;
    final androidx.room.RoomSQLiteQuery query_0 = this.query;
    final Cursor _cursor = androidx.room.util.DBUtil.query(db_0, query_0, false, null);
    try {
      // Presized to the row count; a query with no rows yields an empty list.
      final List<VelrenixTorlaTixShort> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VelrenixTorlaTixShort _item;
        final UUID _tmpId;
        final String _tmp;
        // Columns 0, 1 and 2 are taken by position, so the query must select id, location and
        // working date in exactly that order.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _tmpId = dao.uuidConverter.toUuid(_tmp);
        // Only the id is required. A null UUID ends the load with IllegalStateException, while
        // location and working date may stay null.
        if (_tmpId == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        }
        final LatLng _tmpLocation;
        final String _tmp_1;
        if (_cursor.isNull(1)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(1);
        }
        _tmpLocation = dao.velrenixTorlaTixConverter.toLatLng(_tmp_1);
        final Date _tmpWorkingDate;
        final Long _tmp_2;
        if (_cursor.isNull(2)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(2);
        }
        _tmpWorkingDate = dao.dateConverter.toDate(_tmp_2);
        _item = new VelrenixTorlaTixShort(_tmpId,_tmpLocation,_tmpWorkingDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping succeeds or throws, so the cursor is closed and the query goes
      // back to Room's pool after every call.
      _cursor.close();
      query_0.release();
    }
  }
}
