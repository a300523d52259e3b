package app.di

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import providers.ComponentHolder
import repository.BidsSyncRepository
import repository.BookingPhotosRepository
import app.repository.BookingUseCases
import app.repository.ChargingStationUpdater
import repository.ChatRemoteSource
import repository.DriverRepository
import app.repository.DriverSyncManager
import repository.HistoryRemoteSource
import repository.InstructionRepository
import app.repository.InstructionSyncRepository
import repository.LineJobRepository
import repository.RankRepository
import app.util.lazyUnsynchronized

/**
 * Holds one lazily built instance per dependency, reused after first access. The getters are open
 * so subclasses can supply other instances.
 */
open class RepositoryInjector(
    val database: AppDatabase,
) {

    /**
     * This form takes the database from the global component, so that component must already exist
     * when this runs.
     */
    constructor() : this(ComponentHolder.getComponent().database)

    val settingsRepositoryLazy = lazyUnsynchronized { BookingUseCases() }
    val manageLazy = lazyUnsynchronized { DriverRepository(database.u()) }
    val rankRepositoryLazy = lazyUnsynchronized { DriverSyncManager() }
    val driverRepositoryLazy = lazyUnsynchronized { InstructionSyncRepository() }
    val chatRepositoryLazy = lazyUnsynchronized { ChatRemoteSource() }
    val bidsRepositoryLazy = lazyUnsynchronized { BidsSyncRepository() }
    val photosRepositoryLazy = lazyUnsynchronized { BookingPhotosRepository() }
    val historyRepositoryLazy = lazyUnsynchronized { HistoryRemoteSource() }
    val bookingRepositoryLazy = lazyUnsynchronized { ChargingStationUpdater() }
    val instructionRepositoryLazy = lazyUnsynchronized { InstructionRepository() }
    val lineJobRepositoryLazy = lazyUnsynchronized { LineJobRepository() }
    /**
     * These two are separate from the instances ScreenProvider and ManageScreenProvider build,
     * which are new on every call.
     */
    val dataSourceLazy = lazyUnsynchronized { RankRepository(database.u()) }

    open fun getSettingsRepository(): BookingUseCases = settingsRepositoryLazy.value

    open fun getBookingRepository(): ChargingStationUpdater = bookingRepositoryLazy.value
    open fun getDriverRepository(): InstructionSyncRepository = driverRepositoryLazy.value
    open fun getRankRepository(): DriverSyncManager = rankRepositoryLazy.value

}
