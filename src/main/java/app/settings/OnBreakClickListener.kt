/*
 * When the on-break button gets a debounced click, this saves the on-break status as the
 * initiating status and updates the three status buttons to match.
 */
package app.settings

import android.view.View
import app.core.AppPrefs2
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

internal class OnBreakClickListener(
    private val fragment: SettingsDisplayStartMenuFragment,
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        val status = DriverStatus.ON_BREAK
        val editor = AppPrefs2.getPreferences().edit()

        editor.putString("INITIATING_STATUS", status.id)
        // apply writes in the background, so the buttons change without waiting for the save.
        editor.apply()
        // Only the on-break option stays selected
        fragment.binding.onBreakButton.isChecked = true
        fragment.binding.onlineButton.isChecked = false
        fragment.binding.offlineButton.isChecked = false
    }
}
