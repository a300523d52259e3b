/*
 * Handles debounced clicks on the online button. It saves ONLINE's id as the start status in
 * preferences, then checks the online button and unchecks offline and on-break so that only one
 * appears selected.
 */
package app.settings

import android.view.View
import app.core.AppPrefs2
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

internal class OnlineClickListener(private val parent: SettingsDisplayStartMenuFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val status = DriverStatus.ONLINE
        val editor = AppPrefs2.getPreferences().edit()
        editor.putString("INITIATING_STATUS", status.id)
        editor.apply()
        parent.binding.onlineButton.isChecked = true
        parent.binding.offlineButton.isChecked = false
        parent.binding.onBreakButton.isChecked = false
    }
}
