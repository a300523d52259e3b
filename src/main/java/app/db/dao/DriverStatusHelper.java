package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus;

import java.util.UUID;

import kotlin.coroutines.Continuation;

/**
 * Runs DriverRepository's updateDriverStatus for a DriverDaoImpl, as DriverStatusUpdater does inside
 * the transaction that DriverDaoImpl opens.
 */
public final class DriverStatusHelper {
    private DriverStatusHelper() {
    }

    public static Object setDriverStatus(DriverDaoImpl dao, UUID driverId, DriverExecutionStatus status, boolean shouldCleanRank, Continuation continuation) {
        return dao.updateDriverStatusInTransaction(driverId, status, shouldCleanRank, continuation);
    }
}
