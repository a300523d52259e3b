package app.emptytime

import app.core.NotificationCoordinator
import app.core.TimeSync
import app.driver.interactors.RankCoordinator
import app.location.LocationLiveData
import logging.LogMasker
import app.repository.DriverRepository
import app.repository.InstructionSyncRepository
import app.repository.RankRepository
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.db.data.events.FirstTurnInRankNotification
import com.telsaria.taxi.mobile.driver.cylatra.db.data.CylatraRankServiceQueue

class RankFirstTurnHandler(
    locationProvider: LocationLiveData,
    timeProvider: TimeSync,
    private val eventCoordinator: NotificationCoordinator,
    rankRepository: RankRepository,
    driverRepository: DriverRepository,
    instructionRepository: InstructionSyncRepository,
    logger: LogMasker
) : RankCoordinator(
    locationProvider,
    timeProvider,
    eventCoordinator,
    rankRepository,
    driverRepository,
    instructionRepository,
    logger
) {
    /**
     * Announces when the main Cylatra service reaches position 1; entries without a position are
     * ignored on both sides.
     */
    override suspend fun notifyFirstTurn(
        oldRankServiceQueue: List<RankServiceQueue>,
        newRankServiceQueue: List<RankServiceQueue>
    ) {
        // Получаем первый сервис из списка после изменений
        val newFirst: CylatraRankServiceQueue = newRankServiceQueue
            .filterIsInstance<CylatraRankServiceQueue>()
            .filter { it.position != null }
            .firstOrNull { it.mainService } ?: run {
                // No positioned main Cylatra entry in the new queue, so the base rank logic
                // handles it instead.
                super.notifyFirstTurn(oldRankServiceQueue, newRankServiceQueue)
                return
            }

        // Получаем предыдущий первый сервис для сравнения
        val oldFirst: CylatraRankServiceQueue? = oldRankServiceQueue
            .filterIsInstance<CylatraRankServiceQueue>()
            .filter { it.position != null }
            .firstOrNull { it.mainService }

        // Проверяем, стал ли новый сервис первым в очереди
        if (newFirst.position?.toInt() == 1 && newFirst.position != oldFirst?.position) {
            val notification = FirstTurnInRankNotification(listOf(newFirst.serviceName))
            eventCoordinator.sendNotification(notification)
        }
    }
}
