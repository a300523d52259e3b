/*
 * Shows a meter price update on the activity. Loading shows progress. Success and Empty each show
 * a toast, and Error shows an error dialog with the server error text as its default reason.
 */
package app.mainscreen

import app.common.hideProgress
import app.common.showProgress
import app.common.showToast
import app.core.showErrorDialogInManager
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class MeterPriceStateHandler(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A value that is not a ScreenState throws ClassCastException.
        val meterPriceState = p1 as ScreenState
        when {
            meterPriceState is ScreenState.Loading -> activity.showProgress()
            meterPriceState is ScreenState.Success<*> -> {
                activity.hideProgress()
                activity.showToast(activity.getString(R.string.meterPriceDialog_priceUpdatedToast), null)
            }
            // Empty means no amount was given, so the toast asks the driver to enter one.
            meterPriceState is ScreenState.Empty -> {
                activity.hideProgress()
                activity.showToast(activity.getString(R.string.meterPriceDialog_enterAmountToast), null)
            }
            meterPriceState is ScreenState.Error -> {
                activity.hideProgress()
                activity.showErrorDialogInManager(
                    screenState = meterPriceState,
                    defaultReason = R.string.serverError
                )
            }
        }
    }
}
