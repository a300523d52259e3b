package app.db.dao;

import android.os.CancellationSignal;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;
import com.telsaria.taxi.mobile.driver.db.converter.IdEnumConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.Reason;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the REASON table. Converters live on the instance so that adapters built with `this`
 * can use them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReasonDaoImpl implements ReasonDao {
  public final k5.n_2 __db;

  public final ReasonInsertAdapter insertAdapter;

  public final ReasonDeleteStatement reasonDeleteStatement;

  public final UuidConverter uuidConverter = new UuidConverter();

  public final IdEnumConverter idEnumConverter = new IdEnumConverter();

  public ReasonDaoImpl(AppDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new ReasonInsertAdapter(this, __db);
    new ReasonDeleteAdapter(this, __db);
    new ReasonUpdateAdapter(this, __db);
    this.reasonDeleteStatement = new ReasonDeleteStatement(__db);
  }

  @Override
  public Object insertAll(final List<? extends Reason> reasons,
      final aw.e_2<? super wv.g0_2> $completion) {
    return d0.d0_2.e(__db, new Callable<wv.g0_2>() {
      @Override
      public wv.g0_2 call() throws Exception {
        // o() is reached only if every reason went through g(). l() runs on every path.
        __db.c();
        try {
          insertAdapter.g(reasons);
          __db.o();
          return wv.g0_2.a;
        } finally {
          __db.l();
        }
      }
    }, $completion);
  }

  // Executes the statement from reasonDeleteStatement and reads no rows.
  @Override
  public Object findAll(final aw.e_2<? super wv.g0_2> $completion) {
    return d0.d0_2.e(__db, new Callable<wv.g0_2>() {
      @Override
      public wv.g0_2 call() throws Exception {
        // _stmt is taken before c(), and the outer finally hands it back through c(_stmt) even if
        // m() or o() throws.
        final r5.f_2 _stmt = reasonDeleteStatement.a();
        try {
          __db.c();
          try {
            _stmt.m();
            __db.o();
            return wv.g0_2.a;
          } finally {
            __db.l();
          }
        } finally {
          reasonDeleteStatement.c(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByType(final Reason.Type type,
      final FindReasonsByTypeContinuation $completion) {
    final String _sql = "SELECT * FROM REASON WHERE type =?";
    final k5.r_2 _statement = k5.r_2.a_2.a(1, _sql);
    String _tmp;
    // A null type binds NULL, and "type = NULL" matches no row.
    _tmp = idEnumConverter.fromIdEnum(type);
    if (_tmp == null) {
      _statement.P(1);
    } else {
      _statement.j(1, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return d0.d0_2.d(__db, _cancellationSignal, new ReasonListQueryCall(this, _statement), $completion);
  }

  // Only DECLINE and CANCEL map, and any other value throws. A null value throws
  // NullPointerException.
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
}
