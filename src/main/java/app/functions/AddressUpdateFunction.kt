package app.functions

import android.view.View
import app.jobdetails2.StopAddressInfo
import jobdetails.alerts.JobDetailsFragment

/**
 * Single-argument function whose behaviour depends on [kind]: any value shows the current stop
 * address. (Kind 0, pairing a form field entry with its form holder, was a copy of Stripe SDK
 * onboarding internals, which are not on the class path.)
 */
class AddressUpdateFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            else -> {
                val fragment = target as JobDetailsFragment
                val stopAddressInfo = o as StopAddressInfo
                val currentAddressView = fragment.detailsContentBinding().currentAddressView
                val label = stopAddressInfo.label
                val binding = currentAddressView.binding
                binding.stopLabelView.bind(
                    stopAddressInfo.index,
                    stopAddressInfo.stopType,
                    stopAddressInfo.stopOrderType,
                )
                binding.addressTextView.text = stopAddressInfo.addressCaption
                val meetingInfoTextView = binding.meetingNotesTextView
                // A null, empty or whitespace-only label hides the meeting info; the text is still
                // assigned afterwards, even when null.
                meetingInfoTextView.visibility =
                    if (label != null && !label.isBlank()) View.VISIBLE else View.GONE
                meetingInfoTextView.text = label
                val jobDetailsBinding = fragment.binding
                // Runs on every call, so each invocation adds another listener to the root
                // layout's tree observer.
                jobDetailsBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    JobDetailsFragment.JobDetailsLayoutListener(fragment, jobDetailsBinding)
                )
                // Unit gives this branch a value for the (Any?) -> Any? signature.
                return Unit
            }
        }
    }

}
