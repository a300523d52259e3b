/*
 * Runs one of two click actions chosen by mode. Mode 0 opens a time-range dialog seeded with the
 * container fragment's current job filter. Any other mode builds a setup-intent refresh analytics
 * request from the target and passes it on through the target's fields.
 */
package app.jobdetails

import androidx.core.os.bundleOf
import app.core.showDialog
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import logging.Logger

public class ClickHandler(
    public val target: Any,
    public val mode: Int,
) : (Any?) -> Unit {
    public override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val fragment = target as ScheduledJobsContainerFragment
                Logger.debug("On Calendar button click")
                // replayCache.first() throws if the filter flow has not emitted yet, and the next
                // cast throws unless the filter is an IntValueHolder.
                val filter: JobFilter = fragment.viewModel.filterFlow.replayCache.first()
                val timeValue: Int = (filter as IntValueHolder).value
                val dialog = TimeRangeDialogFragment()
                dialog.arguments = bundleOf(
                    "ARG_TIME_VALUE" to timeValue,
                    "REQUEST_KEY" to "SELECT_TIME_REQUEST_KEY",
                )
                fragment.showDialog(dialog)
            }
            else -> {
                // Every mode other than 0 lands here, so the target must then be an a_2 or this
                // cast throws.
                val analyticsTarget = target as com.stripe.android.networking.a_2
                val request =
                    PaymentAnalyticsRequestFactory.c(
                        analyticsTarget.k,
                        PaymentAnalyticsEvent.SetupIntentRefresh,
                        null,
                        null,
                        null,
                        null,
                        62,
                    )
                analyticsTarget.i.a(request)
            }
        }
    }
}
