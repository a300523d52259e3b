/*
 * Implements the Reason DAO on one Room database, with its adapters, statement and converters
 * built once per instance and shared by every call. Writes of single rows and lists go through the
 * insert, delete and update adapters, either directly inside CoroutinesRoom.execute or via
 * EntityDaoSupport. The list-free deleteAll runs a pooled statement. getReasons binds a type
 * filter and hands the query to ReasonListQueryCall for reading.
 */
package app.db.dao;

import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Reason;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReasonDaoImpl implements ReasonDao {
  public final androidx.room.RoomDatabase __db;

  public final ReasonInsertAdapter insertAdapter;

  public final ReasonDeleteStatement reasonDeleteStatement;
  public final ReasonDeleteAdapter deleteAdapter;
  public final ReasonUpdateAdapter updateAdapter;

  public final UuidConverter uuidConverter = new UuidConverter();

  public final IdEnumConverter idEnumConverter = new IdEnumConverter();

  // The adapters receive this DAO and the database, while the delete statement needs only the
  // database.
  public ReasonDaoImpl(AppDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new ReasonInsertAdapter(this, __db);
    this.deleteAdapter = new ReasonDeleteAdapter(this, __db);
    this.updateAdapter = new ReasonUpdateAdapter(this, __db);
    this.reasonDeleteStatement = new ReasonDeleteStatement(__db);
  }

  @Override
  public Object insertAll(final List<? extends Reason> reasons,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Passing true asks Room to run the block in a transaction context. The explicit
    // begin/success/end marks success only after the whole list is inserted, so an exception
    // mid-list rolls every row back.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          insertAdapter.insert(reasons);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to its pool even when the delete or commit throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = reasonDeleteStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          reasonDeleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getReasons(final Reason.Type type,
      final kotlin.coroutines.Continuation<? super List<Reason>> $completion) {
    // The single placeholder gets the converted type, or SQL NULL if the converter returns null.
    final String _sql = "SELECT * FROM REASON WHERE type =?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = idEnumConverter.fromStringIdEnum(type);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    // A new CancellationSignal per call lets the read stop with its coroutine. False runs it
    // outside a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new ReasonListQueryCall(this, _statement), $completion);
  }

  // Maps the two Reason.Type constants to their names. Any other constant throws
  // IllegalArgumentException, and a null value throws NullPointerException from the switch itself.
  public static String reasonTypeToString(final ReasonDaoImpl __kotlinRoomDaoHelperSelf,
      final Reason.Type _enumValue) {
    switch(_enumValue) {
      case DECLINE:
      return "DECLINE";
      case CANCEL:
      return "CANCEL";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _enumValue);
      }
  }

  @Override
  public Object insert(final Reason reason, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Wraps the reason with EntityDaoSupport.one, so a single insert takes the same
    // EntityDaoSupport.insert path as replaceList.
    return EntityDaoSupport.insert(__db, insertAdapter, EntityDaoSupport.one(reason), $completion);
  }

  @Override
  public Object delete(final Reason reason, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Uses the same delete adapter as the list overload, with a one-element list.
    return EntityDaoSupport.handle(__db, deleteAdapter, EntityDaoSupport.one(reason), $completion);
  }

  @Override
  public Object deleteAll(final List<? extends Reason> reasons, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Deletes every given reason through the delete adapter in one call.
    return EntityDaoSupport.handle(__db, deleteAdapter, reasons, $completion);
  }

  @Override
  public Object replaceList(final List<? extends Reason> reasons, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Takes the same insert adapter path as insert, so how existing rows are handled depends on
    // that adapter's query.
    return EntityDaoSupport.insert(__db, insertAdapter, reasons, $completion);
  }

  @Override
  public Object update(final Reason reason, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Updates via the update adapter, matching the row by the reason's primary key.
    return EntityDaoSupport.handle(__db, updateAdapter, EntityDaoSupport.one(reason), $completion);
  }
}
