/*
 * Drives the service-queue screen of one rank, identified by uuid. Driver status changes and the
 * retry trigger, which runs UiStateCoroutine when collection starts, are combined and fed to
 * ServiceQueueSwitcher through transformLatest, so a newer status or retry cancels a switch still
 * running. The switch result is joined with driver settings into state, which starts as Loading.
 * Leave actions go through processServiceQueueAction, which emits Loading and then the outcome on
 * screenEvents. Close-rank events from the coordinator's UI effects are handled by
 * ServiceQueueCollector for the view model's lifetime.
 */
package com.telsaria.taxi.mobile.driver.ui.rank.vm

import androidx.lifecycle.viewModelScope
import app.core.CoordinatorHolder
import app.driver.interactors.RankCoordinator
import app.driver.interactors.RankServiceQueueLambda
import app.driver.interactors.ServiceQueueSwitcher
import app.repository.DriverStatusFlow
import app.repository.PaymentsRepositoryHolder2
import app.ui.rank.CloseRankEventStream
import app.ui.rank.RankSettingsComparator
import app.ui.rank.ServiceQueueCollector
import app.ui.rank.UiStateCoroutine
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

open class ServiceQueueViewModel(uuid: UUID, val rankInteractor: RankCoordinator) : BaseViewModel() {
    /**
     * Extra screen events from processServiceQueueAction: ErrorWithDescription for a successful
     * details result with a non-empty description, CloseRankFlow when the result is Empty.
     */
    sealed class State : ScreenState() {
        class ErrorWithDescription(val description: String) : ServiceQueueViewModel.State()
        object CloseRankFlow : ServiceQueueViewModel.State()
        object Backward : ServiceQueueViewModel.State()
    }

    class ServiceQueuesState(
            val queues: ArrayList<QueueListItem>,
            val membership: QueueMembership?
    ) : ScreenState()

    /**
     * Represents the rank driver's membership of this queue.
     */
    sealed interface QueueMembership {
        /**
         * The driver isn't a member of the queue.
         */
        object NotMember : QueueMembership

        /**
         * Is a member of the queue.
         */
        object Member : QueueMembership
    }

    sealed interface QueueListItem {
        object Placeholder : QueueListItem
        class QueueItem(val queue: RankServiceQueue,
                        val membership: QueueMembership?) : QueueListItem
    }

    /**
     * replay = 1 lets a late collector still receive the most recent Loading or leave outcome.
     */
    internal val mutableScreenEvents = MutableSharedFlow<ScreenState>(replay = 1)
    val screenEvents = mutableScreenEvents.asSharedFlow()

    /**
     * Each emitted Unit makes combine emit again, which restarts the switch for the current
     * status; the replayed value also reaches new collections.
     */
    val retryTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Settings the comparator treats as unchanged are dropped, so they don't rebuild state.
     */
    protected val settings = PaymentsRepositoryHolder2.paymentsRepository.driverSettingsFlow()
            .distinctUntilChanged(RankSettingsComparator())

    private val retryFlow = retryTrigger.onStart(UiStateCoroutine()::invoke)

    /**
     * Driver updates with an unchanged status are dropped, so only real status changes restart the
     * switch.
     */
    private val statusFlow =
            rankInteractor.driverRepository.driverFlow()
                    .distinctUntilChangedBy { it.getStatus() }

    /**
     * Upstream, including a running switch, stops 1 s after the last subscriber leaves; 2 s later
     * the cached value resets to Loading.
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN") val state = combine(combine(
            DriverStatusFlow(statusFlow),
            retryFlow,
            RankServiceQueueLambda(3, null) as suspend (DriverStatus, Unit) -> DriverStatus
    ).transformLatest(ServiceQueueSwitcher(rankInteractor, uuid)::switch),
            settings,
            ServiceQueueStateCombiner(3, null) as suspend (ScreenState, DriverSettings) -> ScreenState
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000L, 2000L), ScreenState.Loading)

    protected val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    init {
        CloseRankEventStream(CoordinatorHolder.coordinator().uiEffects)
                .onEach(ServiceQueueCollector(this)::invoke)
                .launchIn(viewModelScope)
    }

    /**
     * Leaves from all service queues.
     */
    open fun leaveFromAllServiceQueue() {
        // Does nothing unless the current state is ServiceQueuesState, for example while still
        // Loading.
        val serviceQueuesState = state.value as? ServiceQueuesState ?: return

        // get ids of all queues where driver has a position
        val serviceQueueIds = serviceQueuesState.queues
                .filterIsInstance<QueueListItem.QueueItem>()
                .map { it.queue }
                .filter { it.position != null }
                .map { it.id }

        // Ids are taken from the state at call time; an empty list is still sent to
        // requestRankStatus.
        launch {
            processServiceQueueAction {
                rankInteractor.requestRankStatus(serviceQueueIds)
            }
        }
    }

    /**
     * Leaves from the particular [serviceQueueId].
     */
    open fun leaveFromServiceQueue(serviceQueueId: UUID) {
        // Sends the single id without checking that the driver holds a position in that queue.
        launch {
            processServiceQueueAction {
                rankInteractor.requestRankStatus(listOf(serviceQueueId))
            }
        }
    }
}
