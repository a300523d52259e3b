package app.screen

import app.start.StartRun
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.UUID

/**
 * News the server sends are received (the server hears of it), the news screen (menu -> Driver news) lists them,
 * news that must be read is confirmed, and the calendar's period asks the news of the days picked.
 */
@RunWith(RobolectricTestRunner::class)
class DriverNewsJobTest {
    @Test
    fun newsArriveAndTheScreenListsThem() {
        val run = JobFlowRun()
        fun news(title: String) = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("date", BackendStandIn.now())
            addProperty("title", title); addProperty("body", "$title in full"); addProperty("readRequired", false); addProperty("wasRead", false)
        }
        // the company shows its drivers the news
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", JsonObject().apply {
                add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("enableNews", true) })
                addProperty("gpsMinTime", 5) })
        })
        run.serverSends("NewDriverNews", JsonObject().apply { add("news", JsonArray().apply { add(news("Road works")); add(news("New tariffs")) }) })
        run.await { run.backend.log.count { it.startsWith("instructions/perform") && "DriverReceivedNews" in it } >= 1 }
        val activity = run.mainScreen()
        // the menu's Driver news lists them
        StartRun.tap(activity.findViewById<View>(R.id.menuButton))
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_driverNews))
        // each day's news under its date, the newest last
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertTrue(y(run.awaitText(activity, activity.getString(R.string.common_date_today))) < y(run.awaitText(activity, "Road works")))
        run.awaitText(activity, "New tariffs in full")
        // each row as tall as its text, and the newest day's date label whole at the list's top, readable without
        // scrolling
        fun listFits() {
            val date = run.awaitText(activity, activity.getString(R.string.common_date_today))
            val list = date.parent.parent as ViewGroup
            assertTrue("the date label at ${(date.parent as View).top}", (date.parent as View).top == list.paddingTop && Rect().also { date.getGlobalVisibleRect(it) }.height() == date.height)
            for (row in (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(R.id.body) != null }) {
                val texts = listOf(R.id.title, R.id.body, R.id.time).map { row.findViewById<View>(it) }
                assertTrue("a news row ${row.height} px high", row.height <= row.paddingTop + row.paddingBottom + texts.sumOf { it.height + (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin })
            }
        }
        listFits()
        // news the driver must read: its dialog stays until the driver confirms, and the server hears that it was read
        val mandatory = news("Safety rules").apply { addProperty("readRequired", true) }
        run.serverSends("NewDriverNews", JsonObject().apply { add("news", JsonArray().apply { add(mandatory) }) })
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<MandatoryNewsDialog>().firstOrNull()
        run.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); dialog()?.view?.isShown == true }
        run.tapText(activity, activity.getString(R.string.common_ok), dialog()!!.requireView())
        run.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); dialog() == null }
        run.await { run.backend.log.any { it.startsWith("instructions/perform") && "DriverReadNews" in it && mandatory["id"].asString in it } }
        // the calendar's "Select period": the next day count picked and OK ask the news of that period; Cancel leaves it
        // as it was
        fun period(days: Int) = activity.getString(R.string.driverNewsFragment_title_timeRange_format, days, activity.resources.getQuantityString(R.plurals.count_day, days))
        fun hoursAsked() = JsonParser.parseString(run.backend.log.last { it.startsWith("news ") }.substringAfter(' ')).asJsonObject["timePeriod"].asInt
        fun pickNextDay() {
            StartRun.tap(activity.findViewById<View>(R.id.rightActionButton))
            run.awaitText(activity, activity.getString(R.string.driverNewsFragment_selectPeriodDialog_title))
            val picker = run.dialog(activity)!!.findViewById<NumberPicker>(R.id.numberPicker)
            // a driver's swipe up from the next day count, below the chosen one, until it is chosen; held still before
            // letting go, so that the wheel does not fling on
            val at = IntArray(2).also { picker.getLocationInWindow(it) }
            val x = at[0] + picker.width / 2f
            val from = at[1] + picker.height * 5 / 6f
            val down = SystemClock.uptimeMillis()
            fun touch(action: Int, y: Float, wait: Long = 50) {
                StartRun.touch(picker, down, SystemClock.uptimeMillis(), action, x, y)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
            }
            touch(MotionEvent.ACTION_DOWN, from)
            val before = picker.value
            var y = from
            while (picker.value == before && y > at[1]) { y -= 10; touch(MotionEvent.ACTION_MOVE, y) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            touch(MotionEvent.ACTION_MOVE, y)
            touch(MotionEvent.ACTION_UP, y, 500)
            assertTrue(picker.value == before + 1)
        }
        run.awaitText(activity, period(1))
        assertTrue(hoursAsked() < 24)
        pickNextDay()
        run.tapText(activity, activity.getString(R.string.common_ok), run.dialog(activity))
        run.awaitText(activity, period(2))
        run.await { hoursAsked() in 24..47 }
        pickNextDay()
        run.tapText(activity, activity.getString(R.string.common_cancel), run.dialog(activity))
        run.await { run.dialog(activity) == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(StartRun.findShownText(period(2)) != null && hoursAsked() in 24..47)
        run.awaitText(activity, "Safety rules")
        listFits()
    }
}
