package impl

/**
 * The flavour's app store.
 */
class MoriartyAppStore
