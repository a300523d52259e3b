package app.bookingdetails

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNot
import logging.LogMasker

class LaunchRecyclerStateListener(private val fragment: JobHistoryFragment) {
    suspend fun run() {
        // repeatOnLifecycle starts this block each time the fragment reaches CREATED and cancels
        // it when the fragment falls below CREATED, so collection never outlives the view.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            LoadStateCollector(fragment).run()
        }
    }

    class LoadStateCollector(private val fragment: JobHistoryFragment) {
        suspend fun run() {

            // With no adapter or no load state flow, nothing is collected until the block is
            // started again.
            val adapter = fragment.historyAdapter ?: return
            val loadStateFlow = adapter.loadStateFlow ?: return

            // An update whose selected key equals the previous update's key is dropped, so
            // repeated states do not redraw the screen.
            loadStateFlow
                .distinctUntilChangedBy(LoadStateKeySelector())
                // only updates that carry mediator load states are handled
                .filterNot { it.mediator == null }
                .collectLatest(LoadStateUpdater(fragment)::update)
        }

        class LoadStateUpdater(private val fragment: JobHistoryFragment) {
            fun update(loadState: CombinedLoadStates) {
                val refreshState = loadState.refresh
                LogMasker.logWarning("Adapter: refresh list state update. Load state $refreshState")
                when (refreshState) {
                    is androidx.paging.LoadState.Loading -> fragment.showLoadingState()
                    is androidx.paging.LoadState.Error -> fragment.showErrorState()
                    is androidx.paging.LoadState.NotLoading -> {
                        // A null adapter fails this check, so the list state is shown.
                        if (fragment.historyAdapter?.itemCount == 0) {
                            fragment.showEmptyState(null)
                        } else {
                            fragment.showListState()
                        }
                    }
                }
            }
        }
    }
}

/** Keys a load state update by its refresh state, the part the history screen draws. */
class LoadStateKeySelector : (CombinedLoadStates) -> Any {
    override fun invoke(loadState: CombinedLoadStates): Any = loadState.refresh
}
