package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Executes the dao's __preparedStmtOfUpdateQuanetroState with only this id bound, at index 1.
 */
public final class DriverDeleteByIdCallable implements Callable {
    public final BookingDaoImpl dao;
    public final UUID id;

    public DriverDeleteByIdCallable(BookingDaoImpl bookingDaoImpl, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        r5.f_2 statement = this.dao.__preparedStmtOfUpdateQuanetroState.a();
        String fromUuid = this.dao.uuidConverter.fromUuid(this.id);
        if (fromUuid == null) {
            statement.P(1);
        } else {
            statement.j(1, fromUuid);
        }
        try {
            this.dao.__db.c();
            try {
                statement.m();
                this.dao.__db.o();
                return Unit.INSTANCE;
            } finally {
                this.dao.__db.l();
            }
        } finally {
            // Runs once execution is attempted. A failure while binding happens earlier and skips
            // it.
            this.dao.__preparedStmtOfUpdateQuanetroState.c(statement);
        }
    }
}
