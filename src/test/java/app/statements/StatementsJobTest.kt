package app.statements

import app.start.StartRun
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.config2.DownloadReportActionViewModel
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.enums.MenuItemTypeImpl
import com.telsaria.taxi.mobile.driver.ui.menu.MenuContainerFragment
import com.telsaria.taxi.mobile.driver.ui.menu.MenuFragment
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/**
 * From the main screen, menu -> Settings -> Statements lists the month's statements from the server (a year without any shows the empty state);
 * a statement's reports open in the download dialog, and the one picked is fetched and written to Downloads.
 */
@RunWith(RobolectricTestRunner::class)
class StatementsJobTest {
    @Test
    fun statementsListAndAReportIsDownloaded() {
        val run = JobFlowRun()
        val driverSettings = JsonObject().apply { add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("enableShowStatements", true) }
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", driverSettings); addProperty("gpsMinTime", 5) })
        })
        // two weekly statements that start in this month (the weeks of its 8th and 15th)
        val now = Calendar.getInstance()
        run.backend.addStatement(run.driverId, (now.clone() as Calendar).apply { set(Calendar.DATE, 8) }.time, "jobs.csv", "summary.csv")
        run.backend.addStatement(run.driverId, (now.clone() as Calendar).apply { set(Calendar.DATE, 15) }.time, "jobs.csv")
        Robolectric.setupContentProvider(MediaStoreOnDevice::class.java, MediaStore.AUTHORITY)
        val activity = run.mainScreen()
        // what the app writes to the document's row of Downloads
        val saved = java.io.ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.getContentUri("external_primary"), "1"), saved)
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // the main screen's menu button opens the menu; its Settings item, then the Statements row
        StartRun.tap(activity.findViewById<View>(R.id.menuButton))
        fun menu() = all(activity.supportFragmentManager).firstNotNullOfOrNull { it as? MenuContainerFragment }
        run.await("the menu") { idle(); menu()?.childFragmentManager?.findFragmentById(R.id.fragment_container) is MenuFragment }
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_settings))
        run.await("the settings") { idle(); menu()?.childFragmentManager?.findFragmentById(R.id.fragment_container) is app.settings.SettingsFragment }
        run.tapText(activity, activity.getString(R.string.settingsFragment_statements))
        val week = (now.clone() as Calendar).apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DATE, 8) }.get(Calendar.WEEK_OF_YEAR)
        run.awaitText(activity, activity.getString(R.string.statements_item_week_format, week + 1))

        // the year before, picked in the year spinner, has no statements: the empty state; then this year again
        fun screen() = all(activity.supportFragmentManager).firstNotNullOfOrNull { it as? StatementsListFragment }
        val year = screen()!!.requireParentFragment().requireView().findViewById<View>(R.id.yearPicker)
        dragSpinner(year, down = true)
        run.awaitText(activity, activity.getString(R.string.statements_empty_result))
        dragSpinner(year, down = false)

        run.tapText(activity, activity.getString(R.string.statements_item_week_format, week))
        fun dialog() = all(activity.supportFragmentManager).filterIsInstance<reports2.DownloadReportsFragment>().firstOrNull()
        run.await("the reports") { dialog()?.view != null }
        // the dialog lists the statement's two reports; the driver ticks one
        run.awaitText(activity, "jobs.csv")
        run.tapText(activity, "summary.csv")
        run.tapText(activity, activity.getString(R.string.common_ok))
        val download = ViewModelProvider(activity)[DownloadReportActionViewModel::class.java]
        run.await("the download") { download.getState().value.let { it is ScreenState.Success<*> || it is ScreenState.Error } }
        assertEquals("${download.getState().value}", 1, (download.getState().value as? ScreenState.Success<*>)?.data)
        assertTrue(saved.toString().startsWith("number,date,pickup,status"))
    }
}

/** A driver's slow drag of a spinner's wheel by about one value: down brings the previous value, up the next. */
fun dragSpinner(spinner: View, down: Boolean) {
    val at = IntArray(2).also(spinner::getLocationInWindow)
    val x = at[0] + spinner.width / 2f
    val from = at[1] + spinner.height / 2f
    val by = (if (down) 1 else -1) * spinner.height / 2f
    val time = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, offset: Long, y: Float) =
        app.start.StartRun.touch(spinner, time, time + offset, action, x, y)
    send(android.view.MotionEvent.ACTION_DOWN, 0, from)
    for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, step * 50L, from + by * step / 10)
    send(android.view.MotionEvent.ACTION_MOVE, 800, from + by)
    send(android.view.MotionEvent.ACTION_UP, 900, from + by)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The device's media store (Robolectric has none): a document inserted into Downloads gets the next row id. */
class MediaStoreOnDevice : ContentProvider() {
    private var rows = 0
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${++rows}")
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
