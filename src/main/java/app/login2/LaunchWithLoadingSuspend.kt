/*
 * Keeps loading true while a suspend block runs; finally clears it even on failure.
 */
package app.login2

suspend fun LoginContainerViewModel.launchWithLoading(block: suspend () -> Unit) {
    setLoading(true)
    try {
        block()
    } finally {
        setLoading(false)
    }
}
