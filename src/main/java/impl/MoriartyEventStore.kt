package impl

/**
 * The flavour's event store.
 */
class MoriartyEventStore
