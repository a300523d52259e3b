/*
 * Dispatches on kind to one of three unrelated behaviours. Kind 0 sends a toolbar back click to
 * the activity's back dispatcher. Kind 1 applies ScreenState updates to a QuaviRixDialog by
 * showing or hiding its content, refilling its booking list, showing errors or dismissing it. Any
 * other kind sets a test tag from a captured string.
 */
package app.settings

import quavirix.adapter.BookingItem
import quavirix.adapter.BookingSwitchAdapter as SwitchJobDialogAdapter
import android.view.View
import app.common.showMessage
import app.mainscreen.StateMessages
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.ui.job.multiple.QuaviRixDialog
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import logging.LogMasker
import quavirix.QuaviRixSelectionListener

// Shared callback; kind selects which behaviour this instance runs
class SettingsActionHandler(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts captured and value to the types its kind expects, so a handler built with
     * the wrong kind fails with ClassCastException on its first invoke.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val fragment = captured as SettingsFragment
            val value = value as View
            LogMasker.logW("Toolbar back button clicked")
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            Unit
        }
        1 -> {
            val dialog = captured as QuaviRixDialog
            val value = value as ScreenState
            LogMasker.pln(StateMessages.formatState("State = ", value))
            // The content container is hidden (GONE, 8) while loading and shown (VISIBLE, 0) for
            // every other state, before the state-specific handling below.
            dialog.baseBinding.contentContainer.visibility = when (value) {
                is ScreenState.Loading -> 8
                else -> 0
            }
            if (value is ScreenState.Success<*>) {
                // A Success whose data is not a List leaves the adapter unchanged; otherwise each
                // booking is wrapped with a selection listener bound to this same dialog.
                val list = value.data as? List<Booking>
                if (list != null) {
                    val bookingItems = list.map { booking -> BookingItem(booking, QuaviRixSelectionListener(booking, dialog)) }
                    (dialog.listDialogBinding.recyclerView.adapter as SwitchJobDialogAdapter).replaceItems(bookingItems)
                }
            } else {
                if (value is ScreenState.Error) {
                    value.message?.let { dialog.showMessage(it) }
                } else if (value is QuaviRixDialog.State.OnJobSelected || value is ScreenState.Empty) {
                    dialog.dismissDialog()
                }
            }
            Unit
        }
        else -> {
            val value = value as SemanticsPropertyReceiver
            val s = captured as String
            // For example, captured "3" gives the tag "manage_screen_chevron_icon_3".
            value.testTag = "manage_screen_chevron_icon_$s"
            Unit
        }
    }
}
