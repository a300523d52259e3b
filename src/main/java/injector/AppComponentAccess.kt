package injector

import providers.ComponentHolder

/** The app root's component, as screens reach it. */
fun appComponent() = ComponentHolder.instance().appComponent()
