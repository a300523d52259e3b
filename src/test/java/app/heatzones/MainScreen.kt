package app.heatzones

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.core.AppPrefs
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app started from its launcher, logged in, on the device a driver leaves it as (terms agreed, permissions granted,
 * Play services, location on): the start conditions confirmed, it shows the main screen with its side panel.
 */
fun mainScreen(run: JobFlowRun): FragmentActivity {
    val app = RuntimeEnvironment.getApplication()
    AppPrefs.preferences.edit().putBoolean("TERMS_AND_CONDITIONS_AGREED", true).commit()
    StartRun.grantAll(app)
    StartRun.installPlayServices(app)
    StartRun.storeFcmToken(app)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java), launch)
        .setup().get()
    // the start conditions, when the screen asks for them, are confirmed
    run.await("the main screen") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.findViewById<View>(R.id.allowButton)?.takeIf { it.isShown && it.isEnabled }?.let { StartRun.tap(it) }
        activity.supportFragmentManager.fragments.any { it is MainFragment && it.view != null }
    }
    return activity
}

/** A driver's tap on [view] at the share ([fx], [fy]) of its width and height (a picker's lower row, a seek bar's end), then the frames that show its answer. */
fun tapAt(view: View, fx: Float, fy: Float) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    org.junit.Assert.assertTrue("$view is shown", StartRun.seen(view))
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        StartRun.touch(view, time, time, action, at[0] + view.width * fx, at[1] + view.height * fy)
    }
    // the display's frames for 0.8 s: a picker moves to its next value as it is drawn
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val root = view.rootView
        android.graphics.Picture().apply { root.draw(beginRecording(root.width, root.height)); endRecording() }
    }
}
