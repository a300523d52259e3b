package app.core

import android.content.SharedPreferences

/**
 * The app's settings file, as the taximeter code reads its debug switches from it.
 */
fun appPreferences(): SharedPreferences = AppPrefs.preferences
