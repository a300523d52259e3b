package app.statusflow

import app.start.StartRun
import android.os.Looper
import app.repository.LoginRepositoryHolder
import app.repository.ServiceProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * A run of the job flow: the backend stand-in with one driver (demo / demo), the app's server settings pointed at
 * it, the driver logged in through the app's own LoginRepository and the server's driver settings synced in.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class JobFlowRun(statuses: List<String> = listOf("OFFLINE", "ONLINE", "ON_BREAK", "CHARGING", "GOING_HOME", "DOING_JOB")) {
    val backend: BackendStandIn = BackendStandIn.start()
    val driverId: String = backend.addDriver("demo", "demo", "Demo Driver", "D1", "DEMO-1")
    val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()

    init {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("SERVER_URLS", backend.baseUrl()).putString("CURRENT_SERVER_URL", backend.baseUrl()).commit()
        // The app's own server-setting path: its REST client is built once a process, so a run points it here too.
        com.telsaria.taxi.mobile.driver.network.RestManager.updateServerUrls(backend.baseUrl())
        // As on a device, the installed app has an install source (none: not from a store).
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        // A device creates the manifest's providers at start; Robolectric leaves that to the run.
        if (FirebaseApp.getApps(app).isEmpty()) {
            // ...and its runtime always has a last uncaught-exception handler, which the crash reporter hands on to.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
            // ...and androidx.startup's, which starts the process's lifecycle (the app shown or not, for its notices)
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
        }
        runBlocking { LoginRepositoryHolder.getInstance().login("demo", "demo", "", false) }
        val driverSettings = JsonObject().apply { add("statuses", JsonArray().apply { statuses.forEach(::add) }) }
        serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", driverSettings); addProperty("gpsMinTime", 5) })
        })
    }

    /**
     * The logged-in app started as the system starts it on the device a driver leaves it on (terms agreed, permissions
     * granted, Play services), the start conditions met and confirmed: the activity showing the main screen.
     */
    fun mainScreen(): androidx.fragment.app.FragmentActivity {
        val device = RuntimeEnvironment.getApplication()
        app.core.AppPrefs.preferences.edit().putBoolean("TERMS_AND_CONDITIONS_AGREED", true).commit()
        StartRun.grantAll(device)
        StartRun.installPlayServices(device)
        StartRun.storeFcmToken(device)
        val location = shadowOf(device.getSystemService(android.location.LocationManager::class.java))
        location.setLocationEnabled(false)
        val launch = device.packageManager.getLaunchIntentForPackage(device.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className)
            .asSubclass(androidx.fragment.app.FragmentActivity::class.java), launch).setup().get()
        await("start conditions screen") { activity.supportFragmentManager.fragments.any { it is app.ui.start.StartConditionsFragment } }
        location.setLocationEnabled(true)
        val allow = com.telsaria.taxi.mobile.driver.v2.deltataxis.R.id.allowButton
        await("start conditions") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); activity.findViewById<android.view.View>(allow)?.isEnabled == true }
        StartRun.tap(activity.findViewById<android.view.View>(allow))
        await("the main screen") { shadowOf(Looper.getMainLooper()).idle(); activity.supportFragmentManager.fragments.any { it is com.telsaria.taxi.mobile.driver.ui.main.MainFragment } }
        return activity
    }

    /**
     * Waits until a view that a driver sees (shown, of non-zero size, inside its window, in any window of the app, or
     * under [root] when given) reads [text]; returns it. The windows are laid out at the device's size by their own
     * traversals.
     */
    fun awaitText(activity: android.app.Activity, text: String, root: android.view.View? = null): android.view.View {
        var view: android.view.View? = null
        try { await("\"$text\" shown") {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            view = if (root != null) StartRun.findText(root, text) else StartRun.findShownText(text)
            view != null
        } } catch (e: AssertionError) { throw AssertionError("${e.message}; shown: ${StartRun.shownTexts(null)}", e) }
        return view!!
    }

    /** A driver's tap on the view showing [text] (or its nearest clickable parent). */
    fun tapText(activity: android.app.Activity, text: String, root: android.view.View? = null) {
        var view = awaitText(activity, text, root)
        while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
        settle(view.rootView)
        StartRun.tap(view)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    }

    /** A driver's press on [view] held past the long-press time, once the app's progress cover has gone. */
    fun longPress(view: android.view.View) {
        settle(view.rootView)
        StartRun.longPress(view)
    }

    /** Waits as a driver does until the app's progress cover over [window], which takes its touches, has faded out. */
    fun settle(window: android.view.View) = await("the progress cover gone") {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        window.findViewById<android.view.View>(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.id.mainActivity_progress)?.isShown != true
    }

    fun settle(activity: android.app.Activity) = settle(activity.window.decorView)

    /** The dialog the main activity shows now (its dialog container's fragment), once it has a view. */
    fun dialog(activity: androidx.fragment.app.FragmentActivity): android.view.View? =
        activity.supportFragmentManager.findFragmentById(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.id.mainActivity_dialogLayout)?.view

    /** The server puts an instruction in; the app's instruction sync takes it. */
    fun serverSends(type: String, data: JsonObject) {
        backend.putInstruction(driverId, type, data)
        sync()
    }

    /** The app's instruction sync, off the main thread: coroutines of the app that hold its lock resume there. */
    fun sync() {
        val done = GlobalScope.async(Dispatchers.IO) { ServiceProvider.getService().synchronizeInstructions(false) }
        await { done.isCompleted }
    }

    /** The server's last status of the booking, current or ended. */
    fun bookingStatus(booking: JsonObject): String? = backend.bookingStatus(driverId, booking["id"].asString)

    fun serverStatus(): String? = backend.driverState(driverId).getAsJsonObject("status")?.get("status")?.asString

    /** Runs the main looper until [done] holds (the app's coroutines and Room work on their own threads). */
    fun await(what: String = "", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && crashes.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
        assertTrue("timed out $what; the server saw: " + backend.log.takeLast(3) + "; shown: " + StartRun.shownTexts(null), done())
    }

    companion object {
        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
            for ((k, v) in pairs) when (v) {
                is com.google.gson.JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                null -> add(k, com.google.gson.JsonNull.INSTANCE)
                else -> addProperty(k, v.toString())
            }
        }

        private fun stop(order: Int, type: String, caption: String) = obj("id" to java.util.UUID.randomUUID(), "order" to order,
            "executionOrder" to order, "type" to type, "address" to obj("caption" to caption, "latitude" to 51.5, "longitude" to -0.1, "type" to "ADDRESS"),
            "settings" to JsonObject(), "actions" to JsonArray())

        /** A booking in the JSON shape of db/data/Booking, as the server sends it. */
        fun booking(number: String, acceptance: String? = "SIMPLE_WITH_MAP", seenRequired: Boolean = false, status: String? = null) = obj(
            "id" to java.util.UUID.randomUUID(), "number" to number, "type" to "IN_PROGRESS", "asap" to true,
            "date" to BackendStandIn.now(), "lastUpdateTime" to BackendStandIn.now(),
            "executionHistory" to JsonArray().apply { if (status != null) add(obj("status" to status, "date" to BackendStandIn.now())) },
            "passengers" to JsonArray(), "specialInstructions" to JsonArray(), "quanetroDataHistory" to JsonArray(),
            "extBooking" to obj("promise" to false),
            "stops" to JsonArray().apply { add(stop(0, "PICK_UP", "1 Station Road")); add(stop(1, "DROP_OFF", "9 Harbour Street")) },
            "journey" to obj("destinationUnknown" to false, "waitAndReturn" to false, "lineJob" to false, "settings" to JsonObject()),
            "settings" to obj("seen" to obj("timeoutSeconds" to 30, "required" to seenRequired),
                "acceptance" to acceptance?.let { obj("type" to it, "timeoutSeconds" to 30, "timeoutAction" to "DECLINE", "displayPickupAddress" to true) },
                "cancellation" to obj("allowed" to true, "cancelAfter" to "JOB_DATE", "cancelAfterMin" to 0),
                "decline" to obj("allowed" to true), "finishAllowances" to JsonArray()))
    }
}
