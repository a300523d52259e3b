package app.events

import app.dialogs.AddPriceExtrasDialog
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AddPriceExtrasViewModel
import logging.LogMasker

/**
 * States of the add-extras dialog's view model; [kind] is the caller's case number (1). The
 * offered templates fill the list, and a saved extra closes the dialog.
 */
class PriceExtrasEventAction(private val dialog: AddPriceExtrasDialog, private val kind: Int) : (ScreenState) -> Unit {
    override fun invoke(state: ScreenState) {
        LogMasker.logPlain("State = $state")
        when (state) {
            is AddPriceExtrasViewModel.State.AvailableExtraTemplates -> dialog.priceAdapter?.submitList(state.templates)
            is ScreenState.Success<*> -> dialog.dismissDialog()
            else -> {}
        }
    }
}
