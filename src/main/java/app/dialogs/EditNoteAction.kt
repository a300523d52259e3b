/*
 * Click handler that passes the booking UUID from the NotesMenuDialog's arguments to a new
 * EditDriverNotesDialog under the same key and shows it.
 */
package app.dialogs

import app.compat.BundleFactory
import app.core.showDialog
import app.di.ModuleHolder
import logging.LogMasker
import java.util.UUID

class EditNoteAction(val fragment: NotesMenuDialog) : Function0<Unit> {
    override fun invoke() {
        LogMasker.masked("Edit driver's note item selected")
        // Throws when the arguments are absent or hold no UUID.
        val jobId = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        ModuleHolder.getModule()
        val dialog = EditDriverNotesDialog().apply {
            arguments = BundleFactory.bundleOf("ARG_BOOKING_ID" to jobId)
        }
        fragment.showDialog(dialog)
    }
}
