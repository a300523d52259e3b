package app.di

import providers.AppContext

/**
 * The running app's interactor injector, for code outside the app object: the same instance that
 * [AppContext.getInteractorInjector] hands out.
 */
object IHolder {
    @JvmField
    val injector: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { AppContext.instance.getInteractorInjector() }

    @JvmField
    val lazyInjector: Lazy<Any?> = injector
}
