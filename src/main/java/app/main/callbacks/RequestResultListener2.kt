/*
 * Fragment-result listener that branches on the REQUEST_RESULT string in the result bundle. An
 * edit-job-details result notifies the main activity that the job details were edited. A
 * POS-payment result starts a POS terminal payment for the booking in the bundle. A missing or
 * unknown value does nothing.
 */
package app.main.callbacks

import app.statusflow.startPosTerminalPayment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.common.getMainActivity
import com.telsaria.taxi.mobile.driver.ui.main.MainStatusButtonFragment
import kotlinx.coroutines.launch
import java.util.UUID

class RequestResultListener2(private val fragment: Fragment, private val mainActivity: MainStatusButtonFragment) : Function2<String, Bundle, Unit> {
    
    override fun invoke(requestKey: String, result: Bundle) {
        val requestResult = result.getString("REQUEST_RESULT")
        when (requestResult) {
            "EDIT_JOB_DETAILS_RESULT" -> fragment.getMainActivity().onJobDetailsEdited()
            "NEED_POS_PAYMENT_RESULT" -> {
                mainActivity.jobViewModel.run {
                    // Requires ARG_BOOKING_ID to hold a UUID; otherwise this cast fails.
                    val bookingId = result.getSerializable("ARG_BOOKING_ID") as UUID
                    // Runs in the job view model's scope, so the payment outlives this callback
                    // and is cancelled only when that view model is cleared.
                    viewModelScope.launch { startPosTerminalPayment(bookingId) }
                }
            }
        }
    }
}
