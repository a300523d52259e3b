/*
 * Handles a click on one reason radio button: unchecks the button of the previously selected
 * reason, checks the clicked one and records its reason as selected.
 */
package app.reasondialog

import android.view.View
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.ui.settings.views.SettingsRadioButton

class RadioReasonSelectListener(private val fragment: SelectReasonFragment, private val reason: Reason) :
    (View?) -> Unit {
    override fun invoke(v: View?) {
        // The list index is used as the child index in reasonsLayout, so children must follow the
        // reasons order; -1 means no selection or no reasons.
        val tmpSelectedReasonIndex =
            fragment.viewModel.reasons?.indexOf(fragment.viewModel.selectedReason)
                ?: -1

        if (tmpSelectedReasonIndex != -1) {
            (fragment.binding.reasonsLayout.getChildAt(
                tmpSelectedReasonIndex
            ) as SettingsRadioButton).isChecked = false
        }

        (v as SettingsRadioButton).isChecked = true

        fragment.viewModel.selectedReason = reason
    }
}
