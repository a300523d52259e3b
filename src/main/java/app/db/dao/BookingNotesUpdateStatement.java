package app.db.dao;

public final class BookingNotesUpdateStatement extends k5.x_2 {
  public BookingNotesUpdateStatement(final k5.n_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // notes binds to slot 1 and the booking id to slot 2. An unmatched id updates nothing.
    return "UPDATE BOOKING SET notes = ? WHERE id = ?";
  }
}
