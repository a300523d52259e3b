/*
 * Wraps the driver status in a DriverExecutionStatus inside a DriverStateRequest, and sends it
 * through the given DriverStateApi when invoked.
 */
package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.network.pojo.state.DriverStateRequest

class DriverStateCoroutine(
    private val state: DriverStatus
) {

    suspend operator fun invoke(api: DriverStateApi) = api.syncDriverState(
        DriverStateRequest(DriverExecutionStatus(state))
    )
}
