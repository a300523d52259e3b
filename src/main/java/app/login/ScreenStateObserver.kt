/*
 * Suspends collecting the screen state flow into a ScreenRenderer until the flow ends or the
 * calling coroutine is cancelled.
 */
package app.login

class ScreenStateObserver(private val fragment: LoginContainerFragment) {

    suspend fun observe() {
        fragment.sessionViewModel.state.collect(ScreenRenderer(fragment))
    }
}
