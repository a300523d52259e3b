/*
 * Reusable UPDATE statement for a DRIVER row's settings; placeholder 1 takes the settings and
 * placeholder 2 the id.
 */
package app.db.dao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsUpdateStatement extends androidx.room.SharedSQLiteStatement {
  public SettingsUpdateStatement(androidx.room.RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE DRIVER SET settings = ? WHERE id = ?";
    return query;
  }
}
