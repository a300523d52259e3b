package app.emptytime

import app.statusflow.ServiceFactory
import app.util.ServiceLocator

/**
 * The app's one EmptyTimeInteractor, built on first use.
 */
object EmptyTimeInteractorHolder {
    @JvmField
    val lazyInteractor: Lazy<EmptyTimeInteractor> = ServiceLocator.lazyUnsynchronized { ServiceFactory(1).invoke() as EmptyTimeInteractor }

    val interactor: Lazy<EmptyTimeInteractor> get() = lazyInteractor
}
