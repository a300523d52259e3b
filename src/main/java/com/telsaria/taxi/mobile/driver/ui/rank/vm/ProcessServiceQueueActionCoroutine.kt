package com.telsaria.taxi.mobile.driver.ui.rank.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsResponse

/**
 * Processes the action on service queue.
 *
 * @param block the action whose resulting state is turned into screen events.
 */
internal suspend fun ServiceQueueViewModel.processServiceQueueAction(block: suspend () -> ScreenState) {
    // Loading is emitted first, so collectors see it while block runs.
    mutableScreenEvents.emit(ScreenState.Loading)

    when (val detailsState = block()) {
        is ScreenState.Success<*> -> {
            val address = (detailsState.data as? RankDetailsResponse)?.description
            // A success without a non-empty description emits nothing more, which leaves Loading
            // as the last event.
            if (address != null && address.isNotEmpty())
                mutableScreenEvents.emit(ServiceQueueViewModel.State.ErrorWithDescription(address))
        }
        is ScreenState.Empty ->
            mutableScreenEvents.emit(ServiceQueueViewModel.State.CloseRankFlow)
        else -> mutableScreenEvents.emit(detailsState)
    }
}
