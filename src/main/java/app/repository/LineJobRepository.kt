package app.repository

import android.location.Location
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestManager
import java.util.UUID

/**
 * Line jobs (jobs the driver takes in the street): the services offered at the driver's position,
 * and a job created at it for one of them.
 */
class LineJobRepository : BaseRepository() {

    /**
     * Success holds the services offered at [location].
     */
    suspend fun sendLocation(location: Location): ScreenState =
        RestManager.execute({ loadAvailableServices(location) }, api.orderService.value)
            .toScreenState { ScreenState.Success(it.data.services) }

    suspend fun sendLocationForBooking(serviceId: UUID, location: Location): ScreenState =
        RestManager.execute({ lineJobCreate(this, serviceId, location) }, api.orderService.value)
            .toScreenState { CreateLineJobCoroutine(this)(it) }
}

/**
 * The one line job repository the screens use.
 */
object LineJobRepositoryHolder {
    val lazyInstance: Lazy<LineJobRepository> = lazy { LineJobRepository() }
}
