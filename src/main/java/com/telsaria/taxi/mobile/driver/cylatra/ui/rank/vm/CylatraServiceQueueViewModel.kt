/*
 * Stops the driver from leaving their last queue without a prompt. Leaving one queue reads the
 * current ServiceQueuesState. It calls the base leave only if a different queue still shows a
 * position; otherwise it emits RankLeaveConfirmationState on mutableScreenEvents. Leave-all always
 * emits that event, and leaveFromAllServiceQueueBase calls the base leave-all directly.
 */
package com.telsaria.taxi.mobile.driver.cylatra.ui.rank.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.rank.vm.ServiceQueueViewModel
import app.driver.interactors.RankCoordinator
import java.util.UUID

class CylatraServiceQueueViewModel(
        driverId: UUID,
        rankCoordinator: RankCoordinator
) : ServiceQueueViewModel(driverId, rankCoordinator) {

    sealed class State : ScreenState() {
        object RankLeaveConfirmationState : State()
    }

    override fun leaveFromAllServiceQueue() {
        launch {
            mutableScreenEvents.emit(State.RankLeaveConfirmationState)
        }
    }


    override fun leaveFromServiceQueue(serviceQueueId: UUID) {
        val currentState = state.value
        // Any other state has no queue list to check, so the call does nothing.
        if (currentState !is ServiceQueueViewModel.ServiceQueuesState) return
        // Example: A has position 3 and B has none. Leaving B calls the base leave at once;
        // leaving A finds no other held position and emits the confirmation event.
        val serviceQueues = currentState.queues.filterIsInstance<ServiceQueueViewModel.QueueListItem.QueueItem>().map { it.queue }
        // Leave at once while the driver still holds a position in another queue; otherwise ask for confirmation
        if(serviceQueues.isNotEmpty()) {
            serviceQueues.forEach {
                if (it.position != null && it.id != serviceQueueId) {
                    super.leaveFromServiceQueue(serviceQueueId)
                    return
                }
            }
        }
        launch {
            mutableScreenEvents.emit(State.RankLeaveConfirmationState)
        }
    }

    // Runs the base implementation without asking for confirmation
    fun leaveFromAllServiceQueueBase() {
        super.leaveFromAllServiceQueue()
    }

}
