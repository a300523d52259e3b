/*
 * Binds an Instruction's id as the single placeholder of a delete-by-id statement on INSTRUCTION.
 * The id goes through the owning DAO's UUID converter, and a null result binds SQL NULL, which
 * matches no row under `id` = ?.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction;

public final class InstructionDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  public InstructionDeleteAdapter(final InstructionDaoImpl dao, final AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `INSTRUCTION` WHERE `id` = ?";
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object value) {
    final Instruction entity = (Instruction) value;
    String _tmp;
    _tmp = dao.uuidConverter.fromUuid(entity.getId());
    if (_tmp == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, _tmp);
    }
  }

  /**
   * Owning DAO, read here only for its uuidConverter.
   */
  public final InstructionDaoImpl dao;
}
