/*
 * Wraps a call to DriverStatusHelper.setDriverStatus as a Kotlin Function1, so it can be invoked
 * later with just a Continuation.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus;

import java.util.UUID;

public final class DriverStatusUpdater implements kotlin.jvm.functions.Function1 {
    public final DriverDaoImpl dao;
    public final UUID driverId;
    public final DriverExecutionStatus status;
    public final boolean flag;

    public DriverStatusUpdater(DriverDaoImpl driverDaoImpl, UUID uuid, DriverExecutionStatus driverExecutionStatus, boolean z) {
        this.dao = driverDaoImpl;
        this.driverId = uuid;
        this.status = driverExecutionStatus;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Continuation, or the cast throws ClassCastException. The captured
        // driver id, status and flag are passed on with it unchanged, and the helper's result is
        // returned as is.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        DriverDaoImpl driverDaoImpl = this.dao;
        return DriverStatusHelper.setDriverStatus(driverDaoImpl, this.driverId, this.status, this.flag, continuation);
    }
}
