/*
 * Writes one DriverNews row through the DAO's insert adapter inside a transaction, and returns
 * Kotlin Unit for a suspending caller.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

import java.util.concurrent.Callable;

public final class DeleteDriverNewsCallable implements Callable {

    public final DriverNews driverNews;
    public final DriverNewsDaoImpl dao;

    public DeleteDriverNewsCallable(DriverNewsDaoImpl driverNewsDaoImpl, DriverNews driverNews) {
        this.dao = driverNewsDaoImpl;
        this.driverNews = driverNews;
    }

    @Override
    public final Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // If the insert throws, the transaction ends without being marked successful, so
            // nothing is kept.
            this.dao.driverNewsInsertAdapter.insert(this.driverNews);
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
