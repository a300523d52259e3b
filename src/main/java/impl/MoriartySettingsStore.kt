package impl

import providers.AppContext

/**
 * The flavour's settings store: the view model classes it builds in place of the app's own (class of the app ->
 * class built instead), in the order they were put. SettingsMapKt's callers look view model classes up in it.
 */
class MoriartySettingsStore {
    /**
     * The store's own map, not a copy: the one the app's ViewModelInjector registers.
     */
    fun getAll(): LinkedHashMap<Any, Any> = AppContext.get().getViewModelInjector().getViewModels()
}
