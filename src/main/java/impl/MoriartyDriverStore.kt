package impl

import providers.AppContext

/**
 * The flavour's driver store, built with the application it belongs to.
 */
class MoriartyDriverStore(val app: AppContext)
