package app.settings

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.core.AppPrefs2
import app.ui.list.DebouncedClickListener

/**
 * Sets the day/night mode to always night and checks only its button.
 */
class AlwaysNightModeClickListener(private val fragment: DisplayMiscSettingsFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        AppPrefs2.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        fragment.showNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
}
