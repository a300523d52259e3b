/*
 * Handles the result of a payment activity for MainStatusButtonFragment. A RESULT_OK result that
 * carries data is passed to the component's bookingLaunchListener. A failed POS terminal payment
 * that carries an error message is logged and set as an error screen state on the change-status
 * interactor of the job view model. Any other result code, or a result without data or message, is
 * ignored.
 */
package app.main.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.LogMasker
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainStatusButtonFragment
import providers.ComponentHolder

class PaymentResultCallback(private val mainActivity: MainStatusButtonFragment) : ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // An OK result with null data forwards nothing.
                data?.let {
                    ComponentHolder.getComponent().bookingLaunchListener.handleResult(it)
                }
            }
            // result code the POS terminal reports on a failed payment
            1112 -> {
                // Without an ERROR_MESSAGE extra the failure is neither logged nor shown.
                data?.getStringExtra("ERROR_MESSAGE")?.let {
                    LogMasker.logWarning("Pos Terminal: Payment error, msg = $it")
                    mainActivity.jobViewModel.run {
                        changeStatusInteractor.screenState.value = ScreenState.Error(msg = it)
                    }
                }
            }
        }
    }

}
