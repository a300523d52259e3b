package impl

/**
 * The flavour's queue store.
 */
class MoriartyQueueStore
