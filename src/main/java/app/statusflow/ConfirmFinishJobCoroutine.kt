/*
 * Forwards a job id and driver status to the shared interactor's changeDriverStatus.
 */
package app.statusflow

import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import java.util.UUID

suspend fun confirmFinishJob(jobId: UUID, status: DriverStatus) {
    ChangeStatusInteractorHolder.getInteractor()
        .changeDriverStatus(jobId, status)
}
