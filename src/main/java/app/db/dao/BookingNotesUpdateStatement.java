/*
 * Holds a reusable Room statement that sets one BOOKING row's notes by id, binding notes first.
 */
package app.db.dao;

public final class BookingNotesUpdateStatement extends androidx.room.SharedSQLiteStatement {
  public BookingNotesUpdateStatement(final androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE BOOKING SET notes = ? WHERE id = ?";
  }
}
