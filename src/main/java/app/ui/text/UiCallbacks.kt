/*
 * Shared callback that casts its target and argument according to kind. Kind 0 stores a
 * TextLayoutResult into the ref used by the middle-ellipsis text. Kind 1 forwards a clicked
 * notification to the events view model. Kind 2 shows a toast after a confirmed payment. Any other
 * kind sets a Boolean state to true when a Float argument is exactly zero.
 */
package app.ui.text

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView
import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.common.showDebugToast
import payments.PaymentsFragment
import appevents.AppEventsClickListener
import kotlin.jvm.internal.Ref

internal class UiCallbacks(private val kind: Int, private val target: Any?) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val layoutResultRef = target as Ref.ObjectRef<TextLayoutResult?>
                val textLayoutResult = p1 as TextLayoutResult
                layoutResultRef.element = textLayoutResult
            }

            1 -> {
                val appEventsView = target as AppEventsView
                val it = p1 as AppNotification
                // Without a click listener the notification is ignored.
                val listener = appEventsView.eventClickListener ?: return
                val appEventsFragment = (listener as AppEventsClickListener).fragment
                val viewModel = appEventsFragment.viewModel
                viewModel.launch {
                    viewModel.handledEventByClick(it)
                }
            }

            2 -> {
                val paymentsFragment = target as PaymentsFragment
                val paymentAction = p1 as PaymentsViewModel.PaymentAction
                // Other payment actions show nothing.
                if (paymentAction is PaymentsViewModel.PaymentAction.Confirm) {
                    paymentsFragment.showDebugToast(
                        R.string.payments_toast_debt_pay_successful_title,
                        R.string.payments_toast_debt_pay_successful_msg
                    )
                }
            }

            else -> {
                val firstVisibleItemScrollOffset = target as MutableState<Boolean>
                // This branch only ever sets the state to true; nothing here resets it.
                if ((p1 as Float) == 0.0f) {
                    firstVisibleItemScrollOffset.value = true
                }
            }
        }
    }
}
