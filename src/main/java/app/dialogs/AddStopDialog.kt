/*
 * Shows an add-stop menu whose items are switched on by boolean arguments and turns the driver's
 * choice into either an address search or the wait-and-return action. The pickup-stop and drop-off
 * items both go through onStopTypeSelected, which closes the menu and posts a SearchAddress state
 * to the activity view model with the chosen mode. The wait-and-return item passes control to
 * CreateDialogAction instead.
 */
package app.dialogs

import app.dialog3.MenuDialog
import app.ui.list2.DialogMenuItem
import com.telsaria.taxi.mobile.driver.core.injector.extActivityViewModels
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import java.util.UUID

class AddStopDialog : MenuDialog() {

    private val viewModel: MainActivityViewModel by extActivityViewModels()

    override fun getTitleText(): String = getString(R.string.stopAddDialog_title)

    override fun getItems() =
        buildList {
            val menuIconColorId = R.color.dialog_menu_icon_color
            // Each flag defaults to false, so a missing argument hides its item. Items keep this
            // order, and with all three flags off the menu is empty. For example, setting only
            // ARG_SHOW_DROP_OFF to true gives a one-item list.
            if (requireArguments().getBoolean("ARG_SHOW_INTERMEDIATE", false)) {
                add(
                    DialogMenuItem(
                        text = getString(R.string.stopAddDialog_item_pickupStop),
                        iconRes = R.drawable.ic_quanetro_eta,
                        iconColorRes = menuIconColorId,
                        onClick = { onStopTypeSelected(SearchAddressFragment.Mode.PICKUP_STOP) }
                    )
                )
            }
            if (requireArguments().getBoolean("ARG_SHOW_DROP_OFF", false)) {
                val title = getString(R.string.stopAddDialog_item_dropOff)
                add(
                    DialogMenuItem(
                        text = title,
                        iconRes = R.drawable.ic_destination_distance,
                        iconColorRes = menuIconColorId,
                        onClick = { onStopTypeSelected(SearchAddressFragment.Mode.DROP_OFF) }
                    )
                )
            }
            if (requireArguments().getBoolean("ARG_SHOW_WAIT_AND_RETURN", false)) {
                val title = getString(R.string.stopActionsDialog_item_changeWaitAndReturn)
                add(
                    DialogMenuItem(
                        text = title,
                        iconRes = R.drawable.ic_add_stop_wait_and_return,
                        iconColorRes = menuIconColorId,
                        onClick = CreateDialogAction(this@AddStopDialog)
                    )
                )
            }
        }

    fun onStopTypeSelected(mode: SearchAddressFragment.Mode) {
        LogMasker.logPlain("Select stop type = $mode")
        dismissDialog()
        // ARG_BOOKING_ID must be a UUID or the cast throws; the posted state carries no stop id,
        // only the booking and the selected mode.
        val bookingId = requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        viewModel.postState(MainActivity.State.SearchAddress(bookingId = bookingId, editMode = mode, stopId = null))
    }
}
