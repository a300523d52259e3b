/*
 * Moves MainActivity from its splash-screen theme attributes to the post-splash theme, and turns a
 * Play Services string Task into a suspended coroutine result. applySplashTheme fills one shared
 * TypedValue and passes it on to applyPostSplashTheme. StartupListener resumes its continuation
 * exactly once on either path.
 */
package app.repository

import android.content.res.Resources
import android.util.TypedValue
import logcompat.LogCompat
import com.google.android.gms.tasks.Task
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.google.android.gms.tasks.OnCompleteListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

fun MainActivity.applySplashTheme() {
    val outValue = TypedValue()
    val theme = this.theme
    theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true)
    if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
        theme.getDrawable(outValue.resourceId)
    }
    theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true)
    applyPostSplashTheme(theme, outValue)
}

fun MainActivity.applyPostSplashTheme(theme: Resources.Theme, outValue: TypedValue) {
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
        // A resolved attribute whose resource id is 0 names no theme, so setTheme is skipped.
        if (outValue.resourceId != 0) {
            setTheme(outValue.resourceId)
        }
    }
}

class StartupListener constructor(private val continuation: CancellableContinuation<String?>) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            task.exception?.fillInStackTrace()?.also { LogCompat.e(it, "Firebase getInstanceId failed") }
            // On failure the continuation resumes with null instead of an exception, so the
            // waiting caller must handle a missing token.
            continuation.resume(null)
            return
        }
        LogCompat.logWithRestTag("Registered in Firebase successfully")
        continuation.resume(task.result)
    }
}
