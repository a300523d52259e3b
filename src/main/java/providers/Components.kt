package providers

/**
 * The application, for code that reads it as a top-level value.
 */
val appContext: AppContext get() = AppContext.instance

fun appContext(): AppContext = AppContext.instance

/**
 * The same component that [ComponentHolder] resolves.
 */
fun getComponent(): AppContext = ComponentHolder.getComponent()
