/*
 * Updates the stored driver status only when the new execution status differs from the driver's
 * current one. It then passes the rank to the queue service whether or not the status changed.
 */
package app.repository

import app.di.InteractorInjector
import app.di.IHolder
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.Rank

suspend fun AppDatabase.processDriverStatus(
    status: DriverExecutionStatus,
    driver: Driver,
    rank: Rank
) {
    if (status.status != driver.status) driverRepository().updateDriverStatus(executionStatus = status)
    ((IHolder.injector.value as InteractorInjector).queueService).processRankChange(rank)
}
