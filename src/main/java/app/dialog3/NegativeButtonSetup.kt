/*
 * Configures a ButtonView as the cancel button of a BottomButtonsDialogFragment. It sets the
 * cancel text, the negative icon and tint, and the dialog's NegativeButtonListener.
 */
package app.dialog3

import app.common.getColorCompat
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class NegativeButtonSetup(
    private val dialog: BottomButtonsDialogFragment
) : (ButtonView) -> Unit {
    override fun invoke(negativeButton: ButtonView ) {
        with(negativeButton) {
            // The text is read through the dialog's resources, so the dialog must be attached to a
            // context when this runs.
            negativeButton.text = dialog.getString(R.string.common_cancel)
            setIconDrawable(R.drawable.ic_dialog_negative_button)
            setIconColorFilter(
                getColorCompat(R.color.dialog_base_buttons_negative_icon)
            )
            setOnClickListener(BottomButtonsDialogFragment.NegativeButtonListener(dialog))
        }
    }
}
