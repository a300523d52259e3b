/*
 * Adds the given mileage through the repository, cast to ElectricVehicleRepository, and posts the
 * returned result as the view model's state.
 */
package app.cylatra.vm

import app.driver.jobs.ElectricVehicleRepository
import app.repository.MileageRepositoryHolder

class SaveMileageAction(
    private val viewModel: AddMileageViewModel,
    private val mileage: Int,
) {
    suspend operator fun invoke() {
        viewModel.postState(
            (MileageRepositoryHolder.repository.value as ElectricVehicleRepository)
                .addMileage((mileage))
        )
    }
}
