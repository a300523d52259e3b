/*
 * Runs block, then reports c_2.b_2.a; if block throws, onResult is skipped.
 */
package app.compose.screens

suspend fun LinkActionCoroutine(block: suspend () -> Unit, onResult: (com.stripe.android.link.c_2) -> Unit) {
    block.invoke()
    onResult.invoke(com.stripe.android.link.c_2.b_2.a)
}
