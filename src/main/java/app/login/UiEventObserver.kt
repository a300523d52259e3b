/*
 * Suspends collecting the event flow into a UiEventHandler until the flow ends or the calling
 * coroutine is cancelled.
 */
package app.login

class UiEventObserver(private val fragment: LoginContainerFragment) {

    suspend fun observe() {
        fragment.sessionViewModel.events.collect(UiEventHandler(fragment))
    }
}
