package app.db.dao;

/**
 * Sets BOOKING.chargeableWaitingTime. Argument 1 is the new value and argument 2 is the booking
 * id.
 */
public final class UpdateChargeableWaitingTimeQuery extends k5.x_2 {
    public UpdateChargeableWaitingTimeQuery(k5.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "UPDATE BOOKING SET chargeableWaitingTime = ? WHERE id = ?";
    }
}
