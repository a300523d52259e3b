package app.util.instant

import android.content.Context

object InstantAppCheck {
    var cachedInstantApp: Boolean? = null
    var appContext: Context? = null

    /**
     * Checks whether the string contains a non-ASCII character or a letter.
     * @param s - initial string
     * @return true - if such a character is found
     */
    fun containsLetterOrNonAscii(s: String): Boolean {
        // An empty string returns false. Returns at the first match.
        for (i in 0 until s.length) {
            val c: Char = s.get(i)
            if (c.code >= 128) return true
            if (Character.isLetter(c)) return true
        }
        return false
    }

    /**
     * Returns whether the app runs as an instant app, cached per application context.
     * @param context for getting application context
     * @return true if the app is an instant app
     */
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext: Context = context.getApplicationContext()
        // The cache holds only for the identical application context instance.
        if (appContext != null && cachedInstantApp != null && appContext === applicationContext) {
            return cachedInstantApp!!
        }
        // Cleared first, so if the package manager call throws, the next call queries again
        // instead of returning the old value.
        cachedInstantApp = null
        cachedInstantApp = applicationContext.getPackageManager().isInstantApp()
        InstantAppCheck.appContext = applicationContext
        return cachedInstantApp!!
    }
}
