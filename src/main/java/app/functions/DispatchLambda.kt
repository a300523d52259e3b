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
        // target and arg must match kind, or the cast throws ClassCastException. Any kind other
        // than 0 or 1 takes the last branch. (Kind 0, a form view model's event, is left out: its
        // form classes exist nowhere in the tree or the served Stripe SDK.)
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
            else -> {
                val self = target as com.stripe.android.paymentelement.embedded.manage.b_2
                val value = arg as rr.f_2
                self.e.c(value)
            }
        }
    }
}
