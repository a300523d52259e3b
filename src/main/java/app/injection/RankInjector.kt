/*
 * Exposes queueService by reading rankInteractor, which InjectorLambda branch 0 produces from the
 * screen module through ServiceLocator.lazyUnsynchronized. The getter casts the result back to
 * RankFirstTurnHandler.
 */
package app.injection

import app.di.InteractorInjector
import app.driver.interactors.RankCoordinator
import app.emptytime.RankFirstTurnHandler
import app.util.ServiceLocator

class RankInjector(repositoryInjector: ScreenModule) : InteractorInjector(repositoryInjector) {

    private val rankInteractor = ServiceLocator.lazyUnsynchronized(InjectorLambda(repositoryInjector, 0))

    override val queueService: RankCoordinator
        get() = rankInteractor.value as RankFirstTurnHandler
}
