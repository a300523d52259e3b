package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Binds the converted DriverSettings as argument 1 and the driver id as argument 2 on the
 * statement from clearAdapter, then runs it.
 */
public final class DriverSettingsUpdateTask implements Callable {
    public final DriverDaoImpl dao;
    public final DriverSettings settings;
    public final UUID uuid;

    public DriverSettingsUpdateTask(DriverDaoImpl driverDaoImpl, DriverSettings driverSettings, UUID uuid) {
        this.dao = driverDaoImpl;
        this.settings = driverSettings;
        this.uuid = uuid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        DriverDaoImpl driverDaoImpl = this.dao;
        k5.x_2 sharedSQLiteStatement = driverDaoImpl.clearAdapter;
        k5.n_2 roomDatabase = driverDaoImpl.database;
        r5.f_2 sQLiteStatementAcquire = sharedSQLiteStatement.a();
        String settings = driverDaoImpl.driverConverter.fromDriverSettings(this.settings);
        // Settings the converter turns into null take the P branch.
        if (settings == null) {
            sQLiteStatementAcquire.P(1);
        } else {
            sQLiteStatementAcquire.j(1, settings);
        }
        String stringFromUuid = driverDaoImpl.uuidConverter.fromUuid(this.uuid);
        if (stringFromUuid == null) {
            sQLiteStatementAcquire.P(2);
        } else {
            sQLiteStatementAcquire.j(2, stringFromUuid);
        }
        // l() runs in the inner finally and c() in the outer one, so the statement is returned
        // after the bracket closes, on success or throw.
        try {
            roomDatabase.c();
            try {
                sQLiteStatementAcquire.m();
                roomDatabase.o();
                return wv.g0_2.a;
            } finally {
                roomDatabase.l();
            }
        } finally {
            sharedSQLiteStatement.c(sQLiteStatementAcquire);
        }
    }
}
