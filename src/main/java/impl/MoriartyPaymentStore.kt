package impl

/**
 * The flavour's payment store.
 */
class MoriartyPaymentStore
