/*
 * Handles a driver status instruction. When the driver is not on a rank and the instruction has no
 * rank, it queues a status action and saves the new status locally. The rank coordinator always
 * receives the instruction.
 */
package app.repository.context

import app.repository.PaymentsRepositoryHolder2
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.DriverStatusUpdatedAction
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated

internal suspend fun InstructionProcessor.processDriverStatusUpdated(instructionDriverStatusUpdated: DriverStatusUpdated) {
    val rankCoordinator = interactorInjector.rankCoordinator()

    val driver = app.repository.PaymentsRepositoryHolder2.getPaymentsRepository().awaitDriver()
    val rank = instructionDriverStatusUpdated.rank

    // For example, a driver whose status is RANK, or an instruction that carries a rank, skips the
    // local update, and only the coordinator handles it.
    if (driver.status != DriverStatus.RANK && rank == null) {
        pendingActions.add(DriverStatusUpdatedAction(instructionDriverStatusUpdated.status.status))
        db.driverRepository().updateDriverStatus(executionStatus = instructionDriverStatusUpdated.status, shouldCleanRank = false)
    }

    rankCoordinator.onDriverStatusUpdated(instructionDriverStatusUpdated)
}
