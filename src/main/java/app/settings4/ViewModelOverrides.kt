package app.settings4

/**
 * The view model classes the flavour puts in place of the app's own (class of the app -> class built
 * instead): the settings store's map that SettingsMapKt hands out.
 */
object ViewModelOverrides {
    @Suppress("UNCHECKED_CAST")
    fun overrides(): Map<Any, Any> = SettingsMapKt.getSettingsMap() as Map<Any, Any>

    fun map(): Map<Any, Any> = overrides()
}
