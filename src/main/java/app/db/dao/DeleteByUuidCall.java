package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs deleteAdapter's statement with the id as its only parameter. The statement is handed back
 * through c even if execution throws.
 */
public final class DeleteByUuidCall implements Callable {
    public final DriverNewsDaoImpl dao;
    public final UUID id;

    public DeleteByUuidCall(DriverNewsDaoImpl dao, UUID id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        DriverNewsDaoImpl dao = this.dao;
        k5.x_2 statement = dao.deleteAdapter;
        k5.n_2 database = dao.db;
        r5.f_2 stmt = statement.a();
        String idValue = dao.uuidConverter.fromUuid(this.id);
        if (idValue == null) {
            stmt.P(1);
        } else {
            stmt.j(1, idValue);
        }
        Unit result;
        try {
            database.c();
            try {
                stmt.m();
                database.o();
                result = Unit.INSTANCE;
            } finally {
                database.l();
            }
        } finally {
            statement.c(stmt);
        }
        return result;
    }
}
