package app.di

import interactors.GetCurrentJobStatus
import app.driver.interactors.RankCoordinator
import app.util.lazyUnsynchronized

open class InteractorInjector(
    val repositoryInjector: RepositoryInjector
) {

    private val sharedInteractor = lazyUnsynchronized { GetCurrentJobStatus() }
    /**
     * Built once on first request, taking the rank repository from the repository injector at that
     * moment.
     */
    private val queueService = lazyUnsynchronized { RankCoordinator(repositoryInjector.getRankRepository()) }
    open fun getQueueService(): RankCoordinator = queueService.value

}
