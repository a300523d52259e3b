/*
 * Routes one callback object to one of three unrelated jobs, chosen by caseId. It can be passed to
 * LiveData.observe as an Observer or used directly as a Function1, and both paths go through
 * invoke. Each branch casts target and the incoming value to the types that branch expects, so the
 * caseId and target given to the constructor must match or invoke throws ClassCastException. Case
 * 0 logs and renders accept-screen states on AcceptJobFullFragment, case 1 sets button semantics
 * from a PrimaryButton.UIState holder, and any other id reacts to GpsState on a
 * SystemAlertFragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.acceptjob

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.lifecycle.Observer
import app.common.navigateTo
import app.common.runWithProgress
import app.core.showDialog
import app.core.showErrorDialog
import app.dialog3.MessageButtonDialog
import app.location.GpsState
import logging.LogMasker
import app.main.callbacks.SystemAlertFragment
import app.mainscreen.StateMessages
import app.reasondialog.SelectDeclineReasonDialogFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.stripe.android.paymentsheet.ui.PrimaryButton

/**
 * Shared callback: case 0 handles the accept screen states, case 1 applies the primary
 * button semantics, any other case reacts to GPS state changes.
 */
class AcceptJobCallback(
    private val caseId: Int,
    private val target: Any,
) : Function1<Any?, Unit>, Observer<Any?> {

    /**
     * Forwarding to invoke lets the same instance serve LiveData.observe and any caller expecting
     * a Function1.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val fragment = target as AcceptJobFullFragment
                val p1 = p1 as ScreenState
                val message = StateMessages.formatState("state = ", p1)
                LogMasker.logWarning(message)
                // Empty and Success share one branch. Error makes the same runWithProgress(null)
                // call first and then shows the change-booking-status-failed error dialog. The
                // decline-reason dialog is created with SELECT_DECLINE_REASON_REQUEST_KEY, the key
                // AcceptJobFullFragment registers its result listener under.
                when (p1) {
                    is ScreenState.Loading -> {
                        fragment.navigateTo()
                    }

                    is ScreenState.Empty,
                    is ScreenState.Success<*>,
                        -> {
                        fragment.runWithProgress(null)
                    }

                    is ScreenState.Error -> {
                        fragment.runWithProgress(null)
                        fragment.showErrorDialog(p1, R.string.mainFragment_changeBookingStatusFailed)
                    }
                    is AcceptJobViewModel.State.ShowSelectDeclineJobReasonDialog -> fragment.showDialog(
                        SelectDeclineReasonDialogFragment.newInstance(
                            p1.bookingId,
                            AcceptJobFullFragment.SELECT_DECLINE_REASON_REQUEST_KEY
                        )
                    )
                }
            }
            1 -> {
                (target as State<PrimaryButton.UIState?>)
                // The bare cast of target on the line above smart-casts it, so target.value below
                // reads as PrimaryButton.UIState?. The Button role is set on every call, while
                // disabled() is added only in the branch below.
                val p1 = p1 as SemanticsPropertyReceiver
                p1.role = Role.Button
                val buttonState = target.value
                // A null value is treated like enabled being false, so the button is marked disabled.
                if (buttonState == null || !buttonState.enabled) {
                    p1.disabled()
                }
            }
            else -> {
                val fragment = target as SystemAlertFragment
                val state = p1 as GpsState
                // contentView is nullable, so the button update is skipped when it is absent, but
                // the dialog check below still runs.
                fragment.contentView?.updateButton(0, state)
                // Only UNAVAILABLE_LONG_TIME opens the message dialog; every other GpsState value
                // only updates the button.
                if (state == GpsState.UNAVAILABLE_LONG_TIME) {
                    fragment.showDialog(
                        MessageButtonDialog.Factory.newInstance(
                            message = fragment.getString(
                                R.string.mainFragment_gpsUnavailableLongTimeMessage
                            )
                        )
                    )
                }
            }
        }
    }

}
