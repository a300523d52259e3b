package app.db.dao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsUpdateStatement extends k5.x_2 {
  public SettingsUpdateStatement(k5.n_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // Bind settings at position 1 and the id at position 2.
    final String query = "UPDATE DRIVER SET settings = ? WHERE id = ?";
    return query;
  }
}
