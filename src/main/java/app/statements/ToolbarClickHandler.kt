/*
 * Turns a toolbar click into a close action for the host chosen by type. The statements screen
 * goes back through the activity's back-press dispatcher, and the meter price dialog calls its
 * onCloseClick callback with itself. The clicked view is never read.
 */
package app.statements

import android.view.View
import app.base.BaseFragment
import app.dialogs.MeterPriceDialog
import logging.LogMasker

// type 0 serves StatementsFragment, any other value serves MeterPriceDialog
class ToolbarClickHandler(
    private val fragment: BaseFragment,
    private val type: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        when (type) {
            0 -> {
                val statementsFragment = fragment as StatementsFragment
                LogMasker.logW("Toolbar back button clicked")
                statementsFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val dialog = fragment as MeterPriceDialog
                dialog.onCloseClick.invoke(dialog)
            }
        }
    }

}
