package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Rank;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UpdateRankCallable implements Callable {

    public final Rank rank;
    public final UUID driverId;
    public final DriverDaoImpl dao;

    public UpdateRankCallable(DriverDaoImpl driverDaoImpl, Rank rank, UUID uuid) {
        this.dao = driverDaoImpl;
        this.rank = rank;
        this.driverId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        k5.x_2 sharedSQLiteStatement = this.dao.updateAdapter;
        k5.n_2 database = this.dao.database;
        r5.f_2 statement = sharedSQLiteStatement.a();
        String fromRank = this.dao.driverConverter.fromRank(this.rank);
        // A null converted rank or id takes the P branch, so j is only ever called with a non-null
        // string.
        if (fromRank == null) {
            statement.P(1);
        } else {
            statement.j(1, fromRank);
        }
        String fromUuid = this.dao.uuidConverter.fromUuid(this.driverId);
        if (fromUuid == null) {
            statement.P(2);
        } else {
            statement.j(2, fromUuid);
        }
        wv.g0_2 result;
        // The outer finally returns the statement through c(statement) even if execution throws.
        // The inner finally calls l() whether or not o() was reached.
        try {
            database.c();
            try {
                statement.m();
                database.o();
                result = wv.g0_2.a;
            } finally {
                database.l();
            }
        } finally {
            sharedSQLiteStatement.c(statement);
        }
        return result;
    }
}
