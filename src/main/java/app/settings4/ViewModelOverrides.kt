package app.settings4

import providers.AppContext

/**
 * The view model classes the flavour puts in place of the app's own: the app's ViewModelInjector
 * registry (class of the app -> class built instead).
 */
object ViewModelOverrides {
    fun overrides(): Map<Any, Any> = AppContext.get().getViewModelInjector().getViewModels()

    fun map(): Map<Any, Any> = overrides()
}
