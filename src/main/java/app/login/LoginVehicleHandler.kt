/*
 * Stores the picked LoginVehicleDto as the host view model's selectedVehicle, then calls
 * updateState so that the new state is built from that selection.
 */
package app.login

import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto

class LoginVehicleHandler : Function1<Any?, Any?> {
    private val host:SelectVehicleFragment
    constructor(host:SelectVehicleFragment) : super() {
        this.host = host
    }

    override fun invoke(token: Any?): Any? {
        val vehicle: LoginVehicleDto = token as LoginVehicleDto
        val viewModel = this.host.viewModel
        viewModel.selectedVehicle = vehicle
        viewModel.updateState()
        return Unit
    }
}
