/*
 * A one-argument callback whose behaviour depends on kind. In each branch, receiver, payload and
 * the argument are cast to the types that branch expects, so a wrong pairing fails with a cast
 * exception when the callback is invoked. Kind 0 relabels the PriteLor widget's positive button
 * with the event's title and, when the count is positive, the count passed in. Any other kind
 * builds a CustomerDetachPaymentMethod analytics request from the payload's product usage tokens
 * and hands it to the receiver.
 */
package app.overlay.widget

import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory

class DispatchingCallback(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {

    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val widget = receiver as PriteLorWidgetView
                val event = payload as PriteLorEvent
                // p1 must be a non-null Int, because a null fails this cast.
                val count = p1 as Int
                widget.binding.apply {
                    // A count of 0 or below shows only the title; a count of 3 puts the title and
                    // the text "3" through the format string.
                    positiveButton.text = if (count > 0) {
                        widget.context.getString(
                            R.string.priteLorEventDialog_positiveButtonTitle_format,
                            widget.context.getString(event.positiveButtonTextResId),
                            count.toString()
                        )
                    } else {
                        widget.context.getString(event.positiveButtonTextResId)
                    }
                }
            }
            else -> {
                val repository = receiver as com.stripe.android.networking.a_2
                val productUsageTokens = payload as Set<String>
                // 60 marks the trailing arguments as defaults
                val request = PaymentAnalyticsRequestFactory.c(
                    repository.k,
                    PaymentAnalyticsEvent.CustomerDetachPaymentMethod,
                    productUsageTokens,
                    null,
                    null,
                    null,
                    60
                )
                repository.i.a(request)
            }
        }
    }
}
