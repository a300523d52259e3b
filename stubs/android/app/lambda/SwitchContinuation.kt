/*
 * Stand-in: a Stripe SDK sheet state from a Stripe build newer than the served 20.47.3, under the
 * name the app's merged lambdas give it (no served Stripe artifact holds it). The Stripe kinds of
 * app.lambda.ValueSupplier (reads enabled, themeMode, expanded) and app.lambda.ViewEffectHandler
 * (copies it with a new view effect) use it.
 */
package app.lambda

data class SwitchContinuation(
    val enabled: Boolean,
    val themeMode: Any?,
    val expanded: Boolean,
    val viewEffect: Any?,
) {
    companion object {
        /** A copy; a null argument keeps the state's value (mask is the newer build's copy mask). */
        @JvmStatic
        fun copyState(state: SwitchContinuation, themeMode: Any?, viewEffect: Any?, mask: Int): SwitchContinuation =
            state.copy(themeMode = themeMode ?: state.themeMode, viewEffect = viewEffect ?: state.viewEffect)
    }
}
