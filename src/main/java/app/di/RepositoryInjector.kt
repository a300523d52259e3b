/*
 * Holds one lazily built instance of each repository the app layer uses; most are created with no
 * arguments and two wrap the database's driver DAO. Nothing is constructed until a holder's value
 * is read, and the getters expose some holders under interface or concrete types. The database
 * comes either from the caller or, through the no-argument constructor, from the globally held
 * component.
 */
package app.di

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import providers.ComponentHolder
import app.repository.BidRepository
import app.repository.BookingPhotoRepository
import app.repository.BookingUseCases
import app.repository.BookingRepository
import app.repository.ChargingStationUpdater
import app.repository.ChatSyncRepository
import app.repository.DriverRepository
import app.repository.BookingSyncService
import app.repository.DriverStatusRepository
import app.repository.InstructionSyncRepository
import app.repository.LineJobRepository
import app.repository.RankRepository
import app.util.lazyUnsynchronized

open class RepositoryInjector(
    val database: AppDatabase,
) {

    /**
     * The component must already be available here, because the database is read at construction
     * time.
     */
    constructor() : this(ComponentHolder.getComponent().database)

    val settingsRepositoryLazy = lazyUnsynchronized { BookingRepository() }
    val manageLazy = lazyUnsynchronized { DriverRepository(database.driverDao()) }
    val rankRepositoryLazy = lazyUnsynchronized { BookingSyncService() }
    /**
     * This holder and instructionRepositoryLazy each build their own InstructionSyncRepository, so
     * the two holders never share an instance.
     */
    val driverRepositoryLazy = lazyUnsynchronized { InstructionSyncRepository() }
    val chatRepositoryLazy = lazyUnsynchronized { ChatSyncRepository() }
    val bidsRepositoryLazy = lazyUnsynchronized { BidRepository() }
    val photosRepositoryLazy = lazyUnsynchronized { BookingPhotoRepository() }
    val historyRepositoryLazy = lazyUnsynchronized { DriverStatusRepository() }
    val bookingRepositoryLazy = lazyUnsynchronized { ChargingStationUpdater() }
    val instructionRepositoryLazy = lazyUnsynchronized { InstructionSyncRepository() }
    val lineJobRepositoryLazy = lazyUnsynchronized { LineJobRepository() }
    val dataSourceLazy = lazyUnsynchronized { RankRepository(database.driverDao()) }

    open fun getSettingsRepository(): BookingUseCases = settingsRepositoryLazy.value

    open fun getBookingRepository(): ChargingStationUpdater = bookingRepositoryLazy.value
    open fun getDriverRepository(): InstructionSyncRepository = driverRepositoryLazy.value
    open fun getRankRepository(): BookingSyncService = rankRepositoryLazy.value

}
