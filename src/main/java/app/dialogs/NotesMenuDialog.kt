/*
 * Offers two actions on a driver note: editing, delegated to EditNoteAction, and removing, which
 * opens RemoveNotesDialog for the same booking.
 */
package app.dialogs

import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialog3.MenuDialog
import app.ui.list2.DialogMenuItem
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import java.util.UUID

class NotesMenuDialog : MenuDialog() {

    override fun getItems(): List<DialogMenuItem>
        {
            val menuIconColorId = R.color.dialog_menu_icon_color
            val removeColor = R.color.driver_note_dialog_item_remove_color
            // The remove item sets a text colour instead of an icon colour; its click reads
            // ARG_BOOKING_ID when the item is clicked, not when the list is built.
            return listOf(
                DialogMenuItem(
                    text = getString(R.string.jobDetails_notes_edit_note_menu),
                    iconRes = R.drawable.ic_note_edit,
                    iconColorRes = menuIconColorId,
                    onClick = EditNoteAction(this)
                ),
                DialogMenuItem(
                    text = getString(R.string.jobDetails_notes_remove_note_menu),
                    iconRes = R.drawable.ic_remove,
                    textColorRes = removeColor,
                    onClick = {
                        LogMasker.logMasked("Remove driver's note selected", null)
                        val args = requireArguments()
                        val bookingId = args.getSerializable("ARG_BOOKING_ID") as UUID
                        showDialog(RemoveNotesDialog().apply {
                            // Only the booking id is forwarded; ARG_BOOKING_ID must be a UUID or
                            // the cast above throws.
                            arguments = bundleOf(Pair("ARG_BOOKING_ID", bookingId))
                        })
                    }
                )
            )
        }
}
