/*
 * Shared Room statement that sets chargeableWaitingTime on the BOOKING row whose id matches;
 * parameter 1 is the value and parameter 2 is the id.
 */
package app.db.dao;

public final class UpdateChargeableWaitingTimeQuery extends androidx.room.SharedSQLiteStatement {
    public UpdateChargeableWaitingTimeQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET chargeableWaitingTime = ? WHERE id = ?";
    }
}
