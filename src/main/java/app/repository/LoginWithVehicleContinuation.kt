/*
 * Logs in by device with a vehicle. It builds a VehicleLoginRequest from the ids, the remember
 * flag and a DeviceInfo for deviceId, then runs loginByDeviceVehicle through RestManager.execute
 * with the auth API.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo
import com.telsaria.taxi.mobile.driver.network.pojo.auth.VehicleLoginRequest
import java.util.UUID

suspend fun loginByDeviceWithVehicle(
    repository: LoginRepository,
    userId: UUID?,
    vehicleId: UUID?,
    remember: Boolean,
    deviceId: String
) = RestManager.execute(
    {
        loginByDeviceVehicle(
            VehicleLoginRequest(
                vehicleId = userId,
                qrCodeId = vehicleId,
                disconnectConfirmed = remember,
                device = DeviceInfo(deviceId)
            )
        )
    },
    repository.api.authApi()
)
