/*
 * Suspends collecting the loading flow into a LoadingRenderer until the flow ends or the calling
 * coroutine is cancelled.
 */
package app.login

class LoadingStateObserver(private val fragment: LoginContainerFragment) {
    suspend fun observe() {
        fragment.sessionViewModel.loading.collect(LoadingRenderer(fragment))
    }
}
