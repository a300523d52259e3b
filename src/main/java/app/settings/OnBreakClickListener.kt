package app.settings

import android.view.View
import app.core.AppPrefs
import app.ui.list.DebouncedClickListener
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus

class OnBreakClickListener(
    private val fragment: SettingsDisplayStartMenuFragment,
) : DebouncedClickListener() {

    /**
     * Saves ON_BREAK as the INITIATING_STATUS preference, then updates the three status options to
     * match.
     */
    override fun onDebouncedClick(v: View?) {
        val status = DriverStatus.ON_BREAK
        val editor = AppPrefs.edit()

        editor.putString("INITIATING_STATUS", status.id)
        editor.apply()
        // Only the on-break option stays selected
        fragment.binding7.onBreakStatusOption.setChecked(true)
        fragment.binding7.lastStatusOption.setChecked(false)
        fragment.binding7.firstStatusOption.setChecked(false)
    }
}
