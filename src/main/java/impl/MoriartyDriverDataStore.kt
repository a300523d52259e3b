package impl

/**
 * The flavour's driver data store.
 */
class MoriartyDriverDataStore
