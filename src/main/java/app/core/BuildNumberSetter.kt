package app.core

/** Stores the app build number directly and reports it as handled; other properties are left alone. */
val BuildNumberSetter = { name: String, value: String ->
    if (name == AppPrefs.BuildInfo.APP_BUILD_NUMBER) {
        // A non-numeric value throws NumberFormatException.
        val buildNumber = value.toLong()
        AppPrefs.BuildInfo.appBuildNumber = buildNumber
        // Committed at once, separately from the caller's editor.
        AppPrefs.preferences.edit().putLong(AppPrefs.BuildInfo.APP_BUILD_NUMBER, buildNumber).commit()
        true
    } else {
        false
    }
}
