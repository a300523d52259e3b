package core

import app.core.AppPrefs

/**
 * Predicates for AppPrefs.BuildInfo.loadPropertiesFromAssets: true means the key is handled here
 * and not written. The constant prefs are written once, all of them.
 */
class ConstPrefsWriter : (String, String) -> Boolean {
    override fun invoke(key: String, value: String): Boolean = false
}

/**
 * The variable prefs are loaded at every start: a key already stored (set by the server or the
 * driver) keeps its value, keys new to this build are added.
 */
class VarPrefsWriter : (String, String) -> Boolean {
    override fun invoke(key: String, value: String): Boolean = AppPrefs.preferences.contains(key)
}
