package app.repository

import app.network.DriverStateApi
import com.telsaria.taxi.mobile.driver.network.pojo.state.ValidatePhoneRequest

/**
 * The number is sent exactly as given, with no formatting or checks here.
 */
class PhoneValidationAction(
    private val phone: String
) {
    /**
     * Sends phone to server for validation
     * @param api Driver state API for current driver
     */
    suspend operator fun invoke(api: DriverStateApi) =
        api.validatePhone(ValidatePhoneRequest(phone))
}
