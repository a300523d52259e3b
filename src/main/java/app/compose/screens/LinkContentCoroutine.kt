/*
 * Suspends until block finishes; any exception from block propagates to the caller.
 */
package app.compose.screens

suspend fun LinkContentCoroutine(block: suspend () -> Unit) {
    block.invoke()
}
