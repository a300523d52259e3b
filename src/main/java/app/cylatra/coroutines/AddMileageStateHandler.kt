package app.cylatra.coroutines

import androidx.core.os.bundleOf
import app.dialog.mileage.AddMileageDialog
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity

/**
 * Asks for the mileage: AddMileage opens the add-mileage dialog, which may be closed without an
 * entry only when the state allows it (from the menu, not at login). Other states are ignored.
 */
class AddMileageStateHandler(private val activity: CylatraMainActivity) : (ScreenState?) -> Unit {
    override fun invoke(state: ScreenState?) {
        if (state !is CylatraMainActivity.State.AddMileage) return
        AddMileageDialog().apply {
            arguments = bundleOf(AddMileageDialog.CANCELABLE_KEY to state.enabled)
        }.show(activity.supportFragmentManager, "ADD_MILEAGE_DIALOG_TAG")
    }
}
