package app.statusflow

import app.repository.DriverRepositoryProvider
import app.repository.MileageRepositoryHolder

import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

/**
 * The coroutine which is used to change driver's status to `Charging`.
 *
 * @property viewModel go charging action VM
 */
internal class GoChargingCoroutine(private val viewModel: GoChargingActionViewModel) {
    /**
     * Mark driver status as `Charging`.
     */
    suspend operator fun invoke() {
        MileageRepositoryHolder.repository.value
        // The resulting state is posted so observers of the action view model can react to the
        // status change.
        val state = DriverRepositoryProvider.getDriverRepository().updateDriverStatus(DriverExecutionStatus(DriverStatus.CHARGING))
        viewModel.postState(state)
    }
}
