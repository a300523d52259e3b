/*
 * Handles a debounced tap on the offline option: it stores OFFLINE's id under INITIATING_STATUS in
 * AppPrefs2 and leaves only the offline button of the three status buttons checked.
 */
package app.settings

import android.view.View
import androidx.core.content.edit
import app.core.AppPrefs2
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

internal class OfflineStatusClickListener(
    private val fragment: SettingsDisplayStartMenuFragment
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        val status = DriverStatus.OFFLINE
        AppPrefs2.preferences.edit { putString("INITIATING_STATUS", status.id) }
        fragment.binding.offlineButton.isChecked = true
        fragment.binding.onlineButton.isChecked = false
        fragment.binding.onBreakButton.isChecked = false
    }
}
