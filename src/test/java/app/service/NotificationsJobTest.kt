package app.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.core.AppPrefs
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.UUID

/**
 * The app's notification channels; an event told in the system's tray while the app is not shown, in the main
 * screen's event feed while it is, and by the overlay widget over other apps once the driver leaves it, whose tap opens the app.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    @Test
    fun eventsReachTheTrayTheFeedAndTheOverlay() {
        val run = JobFlowRun()
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(NotificationManager::class.java)
        fun controllerSays(text: String) = run.serverSends("NewControllerMessage", JsonObject().apply {
            add("messages", JsonArray().apply { add(JsonObject().apply {
                addProperty("id", UUID.randomUUID().toString()); addProperty("date", BackendStandIn.now()); addProperty("ownerId", run.driverId)
                addProperty("text", text); addProperty("read", false); addProperty("incoming", true); addProperty("type", "CONTROLLER")
            }) })
        })
        assertEquals(setOf(app.getString(R.string.notificationService_channelId), app.getString(R.string.locationService_channelId)),
            notifications.notificationChannels.map { it.id }.toSet())

        // the app not shown and its service not running: the tray
        controllerSays("Go to the station")
        run.await("the tray") { shadowOf(notifications).allNotifications.any {
            it.channelId == app.getString(R.string.notificationService_channelId) && it.extras.getString(Notification.EXTRA_TEXT) == "Go to the station" } }

        // the service runs (started as MainActivityViewModel.startMainServices starts it) with its own notification; the device's providers start the process's lifecycle
        val service = Robolectric.buildService(MainForegroundService::class.java).create().startCommand(0, 1).get()
        assertEquals(app.getString(R.string.locationService_channelId), shadowOf(service).lastForegroundNotification.channelId)
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // the app shown, on the main screen (the device as a driver leaves it), the event is in its feed
        AppPrefs.preferences.edit().putBoolean("TERMS_AND_CONDITIONS_AGREED", true).commit()
        StartRun.grantAll(app)
        StartRun.installPlayServices(app)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java), launch).setup()
        run.await("the main screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            controller.get().findViewById<View>(R.id.allowButton)?.takeIf { it.isShown && it.isEnabled }?.let { StartRun.tap(it) }
            controller.get().findViewById<AppEventsView>(R.id.eventsView) != null
        }
        controllerSays("Then call me")
        run.awaitText(controller.get(), "Then call me", controller.get().findViewById(R.id.eventsView))

        // the driver leaves the app (on a device, not a low-RAM one, that may draw over other apps): the overlay widget
        shadowOf(app.getSystemService(ActivityManager::class.java)).setIsLowRamDevice(false)
        controller.pause().stop()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java))
        run.await("the overlay") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); windows.views.any {
            (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY } }
        // a message told there: the driver's tap on it opens the app at the controller's chat
        controllerSays("Come to the office")
        StartRun.tap(run.awaitText(controller.get(), "Come to the office"))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.getBooleanExtra("SHOW_CONTROLLER_CHAT", false) })
        run.backend.stop()
    }
}
