/*
 * Copies the skip dialog's checkbox state onto its positive button: checking the box enables the
 * button and unchecking it disables it again.
 */
package ixnotia

import android.widget.CompoundButton

class SkipCheckListener(
    private val dialog: SkipAccountCreationDialog
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        dialog.bottomBinding.buttons.isPositiveButtonEnabled = isChecked
    }
}
