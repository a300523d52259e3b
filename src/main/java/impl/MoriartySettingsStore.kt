package impl

/**
 * The flavour's settings store: settings by key, in the order they were put.
 */
class MoriartySettingsStore {
    private val settings = LinkedHashMap<String, Any?>()

    /**
     * The store's own map, not a copy.
     */
    fun getAll(): LinkedHashMap<String, Any?> = settings
}
