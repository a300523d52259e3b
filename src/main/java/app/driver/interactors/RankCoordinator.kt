/*
 * Coordinates the driver's membership in a taxi rank. It makes REST calls to join, leave, load and
 * refresh ranks and turns the responses into ScreenState values. Every change to the driver's
 * stored rank and status goes through updateDriverStatus or processRankChange, which share one
 * mutex. That path compares the old and new service queues to send first-turn, joined and left
 * notifications, stores the rank, and, when the status changes, writes it, saves an instruction
 * and starts instruction sync.
 */
package app.driver.interactors

import app.common.toLatLng
import app.core.NotificationCoordinator
import app.core.TimeSync
import app.location.LocationLiveData
import app.repository.DriverRepository
import app.repository.InstructionSyncRepository
import app.repository.BaseRepository
import app.repository.RankRepository
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.RankPayload
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.FirstTurnInRankNotification
import com.telsaria.taxi.mobile.driver.db.data.events.JoinRankServiceQueueNotification
import com.telsaria.taxi.mobile.driver.db.data.events.LeftRankServiceQueueNotification
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.JoinedRank
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.LeftRank
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.rank.JoinQueueRequest
import com.telsaria.taxi.mobile.driver.network.pojo.rank.LoadRanksRequest
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsResponse
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogMasker
import providers.ComponentHolder

/**
 * Holds no rank state of its own; the current rank is always read from RankRepository and the
 * driver from DriverRepository.
 */
open class RankCoordinator(val locationProvider: LocationLiveData,
                           val timeProvider: TimeSync,
                           private val eventCoordinator: NotificationCoordinator,
                           val rankRepository: RankRepository,
                           val driverRepository: DriverRepository,
                           private val instructionRepository: InstructionSyncRepository,
                           val logger: LogMasker) {

    /**
     * Serialises the read-compare-write of the stored rank in updateDriverStatus and
     * processRankChange. The kotlinx Mutex is not reentrant, so code already holding it must not
     * call either of those methods.
     */
    private val mutex = Mutex()

    /**
     * Sends the join request stamped with the synced time. On a response with a body it moves the
     * driver into RANK before returning the whole response; a success without a body maps to
     * Error(-1, null).
     */
    suspend fun requestRankDetails(serviceIds: List<UUID>): ScreenState {

        val timestamp = timeProvider.now()

        return when (val response = RestManager.execute({ joinRank(JoinQueueRequest(timestamp, serviceIds)) },
            ComponentHolder.getComponent().apiService.configService.value)) {

            is RestResponse.Error -> ScreenState.Error(response.code, response.message)

            is RestResponse.Success -> response.data?.let {
                enterRank(it.rank)
                ScreenState.Success(it)
            } ?: ScreenState.Error(-1, null)
        }
    }

    /**
     * Sends the leave request for the given services. The response decides whether the driver is
     * still queued somewhere or has fully left.
     */
    suspend fun requestRankStatus(serviceIds: List<UUID>): ScreenState {

        val timestamp = timeProvider.now()

        return when (val response = RestManager.execute({ leaveRank(JoinQueueRequest(timestamp, serviceIds)) },
            ComponentHolder.getComponent().apiService.configService.value)) {

            is RestResponse.Error -> ScreenState.Error(response.code, response.message)

            is RestResponse.Success -> response.data?.let {

                // A queue with a non-null position means the driver still waits in it. For
                // example, leaving service A while still at position 3 in B keeps the driver in
                // the rank.
                if (it.rank.serviceQueues.any { queue -> queue.position != null }) {
                    enterRank(it.rank)
                    ScreenState.Success(it.rank)
                } else {

                    // driver successfully left the rank

                    updateDriverStatus(null, DriverExecutionStatus(DriverStatus.ON_BREAK))
                    // Gets here after updateDriverStatus has cleared the stored rank (rank is
                    // null) and set ON_BREAK.
                    ScreenState.Empty
                }

            } ?: ScreenState.Error(-1, null)
        }
    }

    /**
     * The location may be null, for example with no fix yet. The request is then built with a null
     * LatLng and is still sent.
     */
    suspend fun loadNearbyRanks(): ScreenState {

        val latLng = locationProvider.getCurrentLocation()?.toLatLng()

        return when (val response = RestManager.execute({ loadRanks(LoadRanksRequest(latLng)) },
            ComponentHolder.getComponent().apiService.configService.value)) {

            is RestResponse.Error -> ScreenState.Error(response.code, response.message)

            is RestResponse.Success -> response.data?.let {

                if (it.ranks.isEmpty()) {

                    ScreenState.Empty

                } else {

                    ScreenState.Success(it.ranks)
                }

            } ?: ScreenState.Error(-1, null)
        }
    }

    /**
     * Asks for RANK status. updateDriverStatus drops the request entirely when no queue of the
     * rank has a position.
     */
    private suspend fun enterRank(rank: Rank) {

        updateDriverStatus(rank, DriverExecutionStatus(DriverStatus.RANK))
    }

    /**
     * Decides, from the stored driver and the incoming rank, which notifications to send and
     * whether to store the rank, then records a status change if there is one. All of this runs
     * under the mutex.
     */
    suspend fun updateDriverStatus(rank: Rank?, status: DriverExecutionStatus) {

        mutex.withLock {

            val driver = driverRepository.awaitDriver()

            // If the driver had no rank, this is empty, so every positioned queue in the new rank
            // counts as new.
            val previousQueues = driver.rank?.serviceQueues ?: listOf()

            val hasActiveServices = rank?.serviceQueues
                ?.any { it.position != null } ?: false

            // RANK is accepted only with at least one positioned queue. Any other status passes,
            // even with a null rank or one whose queues all lack positions.
            if (hasActiveServices || status.status != DriverStatus.RANK) {

                when {

                    // A null rank clears the stored rank, for example when going ON_BREAK after
                    // leaving.
                    rank == null -> {

                        rankRepository.updateDriverRank(rank)
                    }

                    // Also taken when the driver had no rank. Only JoinedRank and first-turn
                    // notices are sent here, not joined/left service notices. The rank is stored
                    // even if none of its queues has a position, provided the status is not RANK.
                    driver.rank?.id != rank.id -> {

                        eventCoordinator.dispatchAction(JoinedRank(rank.name))

                        notifyFirstTurn(previousQueues, rank.serviceQueues)

                        rankRepository.updateDriverRank(rank)
                    }

                    // Same rank id with active queues: the queue diffs are announced, then the
                    // rank is saved. The same rank id with no active queues matches no branch and
                    // leaves the stored rank as it was.
                    hasActiveServices -> {

                        notifyFirstTurn(previousQueues, rank.serviceQueues)

                        notifyJoinedServices(previousQueues, rank.serviceQueues)

                        notifyLeftServices(previousQueues, rank.serviceQueues)

                        rankRepository.updateDriverRank(rank)
                    }
                }
            } else {

                // a driver without active services can't be in RANK status

                return
            }

            // Status writes happen only on a real change. The instruction is saved before
            // synchronizeInstructions is called, so it is already stored when sync starts.
            if (driver.getStatus() != status.status) {

                BaseRepository.database.driverDao().updateDriverStatus(executionStatus = status)

                instructionRepository.saveInstructions(
                    listOf(DriverStatusUpdated.createInstruction(driver.id, status))
                )

                MainForegroundService.synchronizeInstructions()
            }
        }
    }

    /**
     * Applies pushed queue positions to the stored rank. The push is ignored when the driver has
     * no stored rank or the push is for another rank.
     */
    suspend fun processRankPush(payload: RankPayload) {

        val rankId = payload.rank.id
        val serviceQueues = payload.rank.serviceQueues
        // Used only for the log line.
        val activeServices = serviceQueues.count { it.position != null }

        logger.logWarning("processRankFcm $rankId, activeServices: $activeServices")

        // get current rank

        val currentRank = rankRepository.rankFlow().firstOrNull() ?: return

        // ignore if current rank is different

        if (currentRank.id != payload.rank.id) return

        // Keeps every other field of the stored rank and replaces only its service queues with the
        // pushed ones.
        val updatedRank = currentRank.copy(
            serviceQueues = serviceQueues.toMutableList()
        )

        enterRank(updatedRank)
    }

    /**
     * Stores a changed rank without touching driver status. It does nothing for a null rank or one
     * with no positioned queue.
     */
    suspend fun processRankChange(updatedRank: Rank?) {

        mutex.withLock {

            if (updatedRank == null ||
                updatedRank.serviceQueues.none { it.position != null }) {

                return
            }

            eventCoordinator.dispatchAction(JoinedRank(updatedRank.name))

            // Compares against an empty list, so any queue at position 1 produces a first-turn
            // notice, even one that already held that position.
            notifyFirstTurn(emptyList(), updatedRank.serviceQueues)

            rankRepository.updateDriverRank(updatedRank)
        }
    }

    /**
     * LeftRank is dispatched before the update, while the stored driver still shows the old rank.
     */
    suspend fun onDriverStatusUpdated(event: DriverStatusUpdated) {

        val driver = driverRepository.awaitDriver()

        if (event.rank == null && driver.isInRank) {

            // driver left the rank

            eventCoordinator.dispatchAction(LeftRank(event.description))
        }

        updateDriverStatus(event.rank, event.status)
    }

    /**
     * Refreshes the stored rank from the server. Nothing happens without a stored rank, and error
     * responses are ignored.
     */
    suspend fun syncRankByLocation() {

        val location = locationProvider.getCurrentLocation()?.toLatLng()

        val rank = rankRepository.rankFlow().firstOrNull() ?: return

        when (val response = RestManager.execute({ getRankDetails(RankDetailsRequest(rank.id, location)) },
            ComponentHolder.getComponent().apiService.configService.value)) {

            is RestResponse.Success -> {

                if (response.data != null) enterRank(response.data.rank)
            }
            else -> {}
        }
    }

    /**
     * Sends a first-turn notice for queues that newly reached position 1. For example, old A@1
     * with new A@1 and B@1 notifies B. If none are new but the first position-1 queue differs (old
     * A@1 and B@1, new B@1), it notifies B alone. Queues are matched using RankServiceQueue
     * equality.
     */
    open suspend fun notifyFirstTurn(oldQueues: List<RankServiceQueue>,
                                     newQueues: List<RankServiceQueue>) {

        val firstTurns = newQueues
            .filter { it.position == 1 }

        val previousFirstTurns = oldQueues
            .filter { it.position == 1 }

        val updatedFirstTurns = firstTurns
            .filter { !previousFirstTurns.contains(it) }

        val notifications = arrayListOf<AppNotification>()

        when {
            updatedFirstTurns.isNotEmpty() -> {

                // notify every time driver enters first position in next service

                notifications.add(FirstTurnInRankNotification(updatedFirstTurns.map {
                    it.serviceName
                }))
            }
            previousFirstTurns.firstOrNull() != firstTurns.firstOrNull() -> {

                // notify when the first service in first position has changed

                firstTurns.firstOrNull()?.let {
                    // When the driver has lost every first turn, firstTurns is empty and the
                    // method returns without sending anything.
                    notifications.add(FirstTurnInRankNotification(listOf(it.serviceName)))
                } ?: return

            }
        }

        // Reached with an empty list when neither case applies.
        eventCoordinator.sendNotifications(notifications)
    }

    /**
     * Announces positioned queues in the new list that are not among the previously positioned
     * ones, in a single notification.
     */
    private suspend fun notifyJoinedServices(oldQueues: List<RankServiceQueue>,
                                             newQueues: List<RankServiceQueue>) {

        val previousServices = oldQueues
            .filter { it.position != null }

        val updatedActiveServices = newQueues
            .filter { it.position != null && !previousServices.contains(it) }

        if (updatedActiveServices.isNotEmpty()) {

            eventCoordinator.sendNotification(
                JoinRankServiceQueueNotification(updatedActiveServices.map { it.serviceName })
            )
        }
    }

    /**
     * Announces previously positioned queues that no longer appear among the new positioned ones.
     */
    private suspend fun notifyLeftServices(oldQueues: List<RankServiceQueue>,
                                           newQueues: List<RankServiceQueue>) {

        val previousActiveServices = oldQueues
            .filter { it.position != null }

        val updatedActiveServices = previousActiveServices
            .filter { !newQueues.filter { it.position != null }.contains(it) }

        if (updatedActiveServices.isNotEmpty()) {

            eventCoordinator.sendNotification(
                LeftRankServiceQueueNotification(updatedActiveServices.map { it.serviceName })
            )
        }
    }
}
