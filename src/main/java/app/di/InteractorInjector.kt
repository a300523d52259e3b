/*
 * Builds interactor objects over a RepositoryInjector. The rank coordinator is created once, on
 * first read, and that read also pulls repositoryInjector's data source, manage and driver
 * repositories. The three accessor functions all return queueService, which by default is that one
 * cached instance.
 */
package app.di

import interactors.GetCurrentJobStatus
import app.driver.interactors.RankCoordinator
import app.util.lazyUnsynchronized
import app.repository.ChatSyncRepository
import app.repository.ChatSyncRepositoryHolder
import app.core.CoordinatorHolder
import app.core.TimeSync
import app.location.LocationLiveData
import logging.LogMasker

open class InteractorInjector(
    val repositoryInjector: RepositoryInjector
) {

    @JvmField val sharedInteractor = lazyUnsynchronized { GetCurrentJobStatus() }
    private val queueServiceLazy = lazyUnsynchronized {
        RankCoordinator(LocationLiveData, TimeSync, CoordinatorHolder.coordinator(),
            repositoryInjector.dataSourceLazy.value, repositoryInjector.manageLazy.value,
            repositoryInjector.getDriverRepository(), LogMasker)
    }
    open val queueService: RankCoordinator get() = queueServiceLazy.value

    /**
     * Renames the JVM method so it does not clash with the getter generated for the queueService
     * property.
     */
    @JvmName("queueServiceValue")
    fun getQueueService(): RankCoordinator = queueService

    fun rankCoordinator(): RankCoordinator = queueService

    fun rankInteractor(): RankCoordinator = queueService

    /**
     * The chat repository the instruction processor stores incoming messages through.
     */
    fun chatInteractor(): ChatSyncRepository = ChatSyncRepositoryHolder.getChatSyncRepository()

}
