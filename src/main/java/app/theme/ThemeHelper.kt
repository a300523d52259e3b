package app.theme

import androidx.appcompat.app.AppCompatDelegate
import app.core.AppPrefs2

/**
 * The day/night mode the driver chose, as stored by AppPrefs2.setNightMode.
 */
object ThemeHelper {
    val nightMode: Int
        get() = AppPrefs2.getPreferences().getInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
