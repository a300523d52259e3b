package app.functions

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.showToast

class DispatchLambda(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // target and arg must match kind, or the cast throws ClassCastException. (Kind 0, a form
        // view model's event, and the last branch, the embedded payment element's manage screen,
        // were copies of Stripe SDK internals, which are not on the class path.)
        when (kind) {
            1 -> {
                val activity = target as CylatraMainActivity
                val state = arg as ScreenState

                // Only Success and Error show a toast. Other states are ignored.
                when (state) {
                    is ScreenState.Success<*> -> {
                        activity.showToast(
                            activity.getString(R.string.mileageDialog_updatedToast),
                            null,
                        )
                    }
                    is ScreenState.Error -> {
                        activity.showToast(
                            activity.getString(R.string.add_mileage_dialog_error_toast),
                            null,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
