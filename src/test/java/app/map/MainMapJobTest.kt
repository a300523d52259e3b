package app.map

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import app.core.AppPrefs
import app.main.callbacks.MainMapFragment
import app.start.StartRun
import app.location.LocationResultCallback
import com.google.android.gms.location.LocationResult
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logged in with a job, the main screen adds the map; a stop of the job sheet, then its Navigate, opens the saved navigator. */
@RunWith(RobolectricTestRunner::class)
class MainMapJobTest {
    @Test
    fun theMainScreenAddsTheMapAndTheNavigatorIsHandedTheStop() {
        val run = JobFlowRun()
        val app = RuntimeEnvironment.getApplication()
        // a job on its way to the pickup, its stops' addresses typed as the server types them
        val job = JobFlowRun.booking("M-1", acceptance = null, status = "ON_WAY").apply {
            getAsJsonArray("stops").forEach { it.asJsonObject.getAsJsonObject("address").addProperty("type", "ADDRESS") }
        }
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", job) })
        // the device as a driver leaves it: terms agreed, permissions granted, location on
        AppPrefs.preferences.edit().putBoolean("TERMS_AND_CONDITIONS_AGREED", true).commit()
        StartRun.grantAll(app)
        // ...on a device with Play services (the start run's device)
        StartRun.installPlayServices(app)
        StartRun.storeFcmToken(app)
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setLocationEnabled(false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java), launch)
            .setup().get()
        val fm = activity.supportFragmentManager
        // the start conditions met, the driver confirms them
        run.await("start conditions screen") { fm.fragments.any { it is app.ui.start.StartConditionsFragment } }
        location.setLocationEnabled(true)
        run.await("start conditions") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); activity.findViewById<android.view.View>(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.id.allowButton)?.isEnabled == true }
        StartRun.tap(activity.findViewById<android.view.View>(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.id.allowButton))
        run.await("the main screen and its map") { fm.fragments.any { it is MainMapFragment } }
        // the device's position comes in (from Play services' fused provider, which the app asks on this device and
        // Robolectric does not run: its fix is handed to the app's callback as the provider hands it): the route from it
        // through the job's stops is asked of the server
        LocationResultCallback().onLocationResult(LocationResult.create(listOf(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.49; longitude = -0.12; accuracy = 5f; time = System.currentTimeMillis()
        })))
        run.await("the route of the job") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            synchronized(run.backend) { run.backend.log.any { it.startsWith("route ") && "51.49" in it && "-0.12" in it } }
        }
        // ...and the map's route holds the server's answer
        val map = fm.fragments.filterIsInstance<MainMapFragment>().single()
        run.await("the route on the map") { ((map.routeViewModel.routeLatLngState.value as? ScreenState.Success<*>)?.data as? List<*>)?.size == 3 }

        // a saved navigator that is installed is handed the stop's position
        val maps = PackageInfo().apply {
            packageName = "com.google.android.apps.maps"
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.apps.maps"; enabled = true }
        }
        shadowOf(app.packageManager).installPackage(maps)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=0.0,0.0")),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = maps.packageName; name = "Nav" } })
        AppPrefs.preferences.edit().putString("DEFAULT_NAVIGATOR", "GOOGLE").commit()
        // the job sheet opened, its pickup stop, then its Navigate
        run.settle(activity)
        StartRun.tap(activity.findViewById(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.id.expandImageView))
        run.tapText(activity, "1 Station Road", activity.findViewById(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.id.stopsView))
        run.tapText(activity, activity.getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.stopActionsDialog_item_navigate))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("google.navigation:q=51.500000,-0.100000", started.dataString)
        assertEquals("com.google.android.apps.maps", started.`package`)
        run.backend.stop()
    }
}
