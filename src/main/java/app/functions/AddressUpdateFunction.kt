package app.functions

import android.view.View
import com.stripe.android.uicore.elements.SectionSingleFieldElement as OnBoardingBusinessInfoFragment
import com.stripe.android.uicore.forms.FormFieldEntry
import app.jobdetails2.StopAddressInfo
import jobdetails.alerts.JobDetailsFragment

/**
 * Single-argument function whose behaviour depends on [kind]:
 * 0 pairs a form field entry with its form holder, any other value shows the current stop address.
 */
class AddressUpdateFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Both branches cast the target and argument without checks, so a value of the wrong type for
     * the chosen kind, or a null argument, throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val fieldEntry = o as FormFieldEntry
                val fragment = target as OnBoardingBusinessInfoFragment
                val formHolder = fragment.identifier
                // Yields a one-element list holding a single pair: the target's identifier first,
                // the received entry second.
                return listOf(Pair(formHolder, fieldEntry))
            }

            else -> {
                // Every kind other than 0, negatives included, reaches this branch.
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
                // The notes view is shown only for a label with at least one non-whitespace
                // character; a null, empty or spaces-only label hides it with GONE, so it takes no
                // layout space.
                meetingInfoTextView.visibility =
                    if (label != null && !label.isBlank()) View.VISIBLE else View.GONE
                meetingInfoTextView.text = label
                val jobDetailsBinding = fragment.binding
                // The listener is attached after the address views are filled, so it sees these
                // changes on the next layout pass; each call adds another listener.
                jobDetailsBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    JobDetailsFragment.JobDetailsLayoutListener(fragment, jobDetailsBinding)
                )
                // Unit is returned instead of null, so this branch never gives a null result.
                return Unit
            }
        }
    }

}
