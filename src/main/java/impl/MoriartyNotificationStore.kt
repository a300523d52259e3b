package impl

import providers.AppContext

/**
 * The flavour's notification store, built with the application it belongs to.
 */
class MoriartyNotificationStore(val app: AppContext)
