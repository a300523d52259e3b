package app.dialogs

import app.ui.pricing.ExtrasListItem
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditPriceExtrasViewModel

/**
 * The rows the edit-extras list shows for a view model state: the displayed extras, or none.
 */
object EditPriceExtrasPresentation {
    fun create(state: ScreenState): List<ExtrasListItem> =
        (state as? EditPriceExtrasViewModel.State.DisplayedExtrasState)?.extras ?: emptyList()
}
