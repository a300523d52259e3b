package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Executes the dao's __preparedStmtOfClearState with only this id bound, at index 1.
 */
public final class ChargerDeleteByIdCallable implements Callable {
    public final BookingDaoImpl dao;
    public final UUID id;

    public ChargerDeleteByIdCallable(BookingDaoImpl bookingDaoImpl, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        r5.f_2 statement = this.dao.__preparedStmtOfClearState.a();
        String fromUuid = this.dao.uuidConverter.fromUuid(this.id);
        if (fromUuid == null) {
            statement.P(1);
        } else {
            statement.j(1, fromUuid);
        }
        // Binding happens before this try, so a binding failure skips the c(statement) call below.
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
            this.dao.__preparedStmtOfClearState.c(statement);
        }
    }
}
