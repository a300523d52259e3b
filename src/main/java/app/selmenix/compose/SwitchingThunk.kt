/*
 * Runs a deferred action chosen by kind: passing a fixed value to a callback, resolving the
 * currency from the stored account settings, or building the vehicle-login view model from the
 * fragment's arguments.
 */
package app.selmenix.compose

import app.common.PriceTextWatcher
import app.core.AppPrefs
import app.login.SelectVehicleFragment
import app.login2.VehicleLoginViewModel
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto
import com.stripe.android.customersheet.d_2
import java.util.Currency
import kotlin.jvm.functions.Function0

/** Deferred action whose behaviour is selected by [kind] and applied to [target]. */
class SwitchingThunk(val target: Any, val kind: Int) : Function0<Any> {
    /**
     * Kinds other than 0 and 1 fall to the fragment branch; a target of the wrong type fails its
     * cast.
     */
    override fun invoke(): Any = when (kind) {
        0 -> (target as ((Any) -> Unit)).invoke(d_2.f_2.a)
        1 -> {
            (target as PriceTextWatcher).priceFormatter.javaClass
            // Currency.getInstance throws if the stored code is null or not a valid ISO 4217 code.
            Currency.getInstance(AppPrefs.SettingsStore.AccountSettings.currencyCode)
        }
        else -> with(target as SelectVehicleFragment) {
            // requireArguments throws when the fragment has no arguments bundle, and a missing
            // vehicles entry fails the non-null cast.
            VehicleLoginViewModel(
                login = requireArguments().getString(
                    "ARG_LOGIN"
                ),
                password = requireArguments().getString(
                    "ARG_PASSWORD"
                ),
                initialVehicles = requireArguments().getSerializable(
                    "ARG_VEHICLES"
                ) as ArrayList<LoginVehicleDto>,
                isScanQrCodeAvailable = requireArguments().getBoolean(
                    "ARG_SCAN_QR_CODE_AVAILABLE"
                )
            )
        }
    }
}
