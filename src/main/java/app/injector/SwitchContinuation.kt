package app.injector

/**
 * The holder Address.format touches before it formats: created once, on the first access.
 */
object SwitchContinuation {
    val delegateHolder: SwitchContinuation by lazy { this }
}
