package bookingimpl

/**
 * The flavour's booking store.
 */
class CylatraBookingStore
