/*
 * Handles clicks as a function that returns Unit. Its branch is fixed by actionId, and owner and
 * the argument are cast to the types that branch expects. Branch 0 backs out of
 * DisplayFontSettingsFragment, and branch 1 carries out a confirmed settings reset from
 * ResetSettingsDialog. The fallback sends a ScreenEventHolder to an EventSink as a payment event.
 */
package app.settings

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.showMessageRes
import app.core.AppPrefs2
import app.dialog3.BaseDialogFragment
import logging.LogMasker
import app.navigation.ResetSettingsDialog
import events.EventSink
import events.ScreenEvent
import app.payment.ScreenEventHolder

// The behaviour is chosen by actionId: 0 = toolbar back, 1 = settings reset confirmed, else = screen event
class SettingsClickHandler(
    val owner: Any,
    val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
      return  when (actionId) {
            0 -> {
                it as View
                LogMasker.log("Toolbar back button clicked")
                (owner as DisplayFontSettingsFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            1 -> {
                val resetSettingsFragment = owner as ResetSettingsDialog
                it as BaseDialogFragment
                LogMasker.logWithThrowable("Click positive button", null)
                // This wipes every key in the shared preferences, including the font keys. The
                // font screen then falls back to its defaults: scale 1.0, timer 16 and dialog 18.
                AppPrefs2.getPreferences().edit().apply {
                    clear()
                    apply()
                }
                // Night mode is set after the clear.
                AppPrefs2.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                showMessageRes(R.string.systemSettingsFragment_resetSettings_complete, resetSettingsFragment)
                // The message is shown while the dialog is still attached, and only then is the
                // dialog dismissed.
                resetSettingsFragment.dismissDialog()
                Unit
            }
            else -> {
                val screenEvent = it as ScreenEventHolder
                (owner as EventSink).send(ScreenEvent.Payment(screenEvent))
                Unit
            }
        }
    }
}
