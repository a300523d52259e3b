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
