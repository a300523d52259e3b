/*
 * Click handler: copies the booking UUID from the AddStopDialog's arguments into a new
 * ChangeWaitConfirmDialog under the same key, then shows it.
 */
package app.dialogs

import app.compat.BundleFactory
import app.core.showDialog
import app.di.ModuleHolder
import logging.LogMasker
import java.util.UUID

class CreateDialogAction(val fragment: AddStopDialog) : Function0<Unit> {
    override fun invoke() {
        LogMasker.masked("Change to wait and return")
        // Throws when the arguments are absent or the entry is not a UUID.
        val jobId = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        ModuleHolder.getModule()
        val dialog = ChangeWaitConfirmDialog().apply {
            arguments = BundleFactory.bundleOf("ARG_BOOKING_ID" to jobId)
        }
        LogMasker.masked("create dialog: jobId = ${jobId}")
        fragment.showDialog(dialog)
    }
}
