package app.db.dao;

public final class BookingExecutionHistoryUpdate extends k5.x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the converted history and parameter 2 is the booking id.
        return "UPDATE BOOKING SET executionHistory = ? WHERE id = ?";
    }

    public BookingExecutionHistoryUpdate(k5.n_2 database) {
        super(database);
    }
}
