/*
 * Runs one of three actions picked by the selector given at construction, casting the stored
 * target to the type that action needs; no branch reads the invoke argument. Selector 0 logs and
 * sends a back press, 1 confirms and closes the skip-account dialog, and any other value sends a
 * request built for the payment intent retrieve analytics event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings

import androidx.fragment.app.setFragmentResult
import app.compat.BundleFactory
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.a_2
import logging.LogMasker
import ixnotia.SkipAccountCreationDialog

class ActionDispatcher2(
    private val target: Any,
    private val selector: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The target must have the type its selector expects, or the cast throws
        // ClassCastException.
        when (selector) {
            0 -> with(target as DisplayButtonsFragment) {
                LogMasker.logWarning("Toolbar back button clicked")
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> with(target as SkipAccountCreationDialog) {
                LogMasker.logMasked("Click positive button", null)
                // An empty bundle is set under the success key before the dialog is dismissed, so
                // the key alone carries the outcome.
                setFragmentResult("SkipStripeAccountCreationDialog_SUCCESS_REQUEST_KEY", BundleFactory.emptyBundle())
                dismissDialog()
            }
            else -> with(target as a_2) {
                i.executeAsync(
                    // 62 leaves all optional arguments at their defaults
                    k.createRequest(
                        PaymentAnalyticsEvent.PaymentIntentRetrieve
                    )
                )
            }
        }
    }

}
