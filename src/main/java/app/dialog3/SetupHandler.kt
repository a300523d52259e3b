/*
 * Runs one of two callbacks picked by kind. Kind 0 sets up a ButtonView as the OK button of a
 * BottomButtonsDialogFragment. Any other kind takes a Throwable and clears the loading state of a
 * MainActivityViewModel.
 */
package app.dialog3

import app.common.getColorCompat
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.ui.views.ButtonView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class SetupHandler (
    private val owner: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val owner = owner as BottomButtonsDialogFragment
                // Throws ClassCastException unless p1 is a ButtonView. The button text comes from
                // the owner's getOkText.
                p1 as ButtonView
                with (p1) {
                    text = owner.getOkText()
                    setIconDrawable(R.drawable.ic_dialog_positive_button)
                    setIconColorFilter(
                        getColorCompat(R.color.dialog_base_buttons_positive_icon)
                    )
                    setOnClickListener(BottomButtonsDialogFragment.PositiveButtonListener(owner))
                }
            }
            else -> {
                val owner = owner as MainActivityViewModel
                p1 as Throwable
                // tryEmit hands false to loadingState without suspending, so it can run inside
                // this plain callback.
                owner.loadingState.tryEmit(false)
            }
        }
    }
}
