/*
 * Posts the mileage repository's screen state for value to this view model.
 */
package app.statusflow

import app.repository.MileageRepositoryHolder

internal suspend fun MileageActionViewModel.saveMileageJob(value: Int) {
    postState(MileageRepositoryHolder.repository.value.loadScreenState(value))
}
