/*
 * Mirrors the update repository's screen flow into this view model's state and runs a
 * check-and-download when update is called, one at a time. Failures in that job reach the
 * exception handler, which sets an error state.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import app.network.RequestException
import app.repository.UpdateRepositoryProvider
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.repository.UpdateRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UpdateViewModel : BaseViewModel() {
    private val exceptionHandler = UpdateExceptionHandler()
    private inner class UpdateExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions other than RequestException get code 0.
            val code = (exception as? RequestException)?.code ?: 0
            val message = exception.localizedMessage ?: exception.message
            getState().setValue(ScreenState.Error(code, message))
        }
    }

    private var updateJob: Job? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels handling of an older value when a newer one arrives.
            UpdateRepositoryProvider.getUpdateRepository().publicScreenFlow.collectLatest {
                postState(it)
            }
        }
    }

    fun update() {
        // Does nothing while an earlier job is still active or the repository is stopped.
        if (updateJob?.isActive != true && !UpdateRepositoryProvider.getUpdateRepository().stopped) {
            updateJob = viewModelScope.launch(exceptionHandler) {
                postState(UpdateRepository.State.DownloadStart)

                try {
                    UpdateRepositoryProvider.getUpdateRepository().checkAndDownloadUpdate()
                } finally {
                    // Cleared in finally, even on failure or cancellation, so a later update call
                    // can start again.
                    updateJob = null
                }
            }
        }
    }
}
