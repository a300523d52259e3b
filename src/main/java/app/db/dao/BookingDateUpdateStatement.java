package app.db.dao;

import app.db.room.Database;
import app.db.room.SharedSQLiteStatement;

/**
 * Three parameters in order: date, asap, id. Callers must bind all three at these positions.
 */
public final class BookingDateUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET date = ?, asap = ?  WHERE id = ?";
    }

    public BookingDateUpdateStatement(Database database) {
        super(database);
    }
}
