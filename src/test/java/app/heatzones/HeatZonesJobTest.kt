package app.heatzones

import app.start.StartRun
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bids.VelrenixTorlaTixMapFragment
import app.main.callbacks.MainMenuFragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** With heat zones on in the driver's settings, the side panel's heat-zone button lists the company's zones; a zone opens the zone map. */
@RunWith(RobolectricTestRunner::class)
class HeatZonesJobTest {
    @Test
    fun theSidePanelButtonListsTheZones() {
        val run = JobFlowRun()
        StartRun.deviceFix(null)
        run.backend.addZone("Airport", 51.47, -0.45, 3, 5)
        run.backend.addZone("City", 51.51, -0.09, 6, 2)
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply {
                add("driverSettings", JsonObject().apply { addProperty("enablePelmeVik", true); addProperty("enablePelmeVikMap", true) })
                addProperty("gpsMinTime", 5)
            })
        })
        val activity = mainScreen(run)
        fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
            if (type.isInstance(it)) type.cast(it) else if (it.isAdded) find(it.childFragmentManager, type) else null
        }
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        // the side panel's buttons, by id: 2 the controller chat, 6 the heat zones
        var menu: MainMenuFragment? = null
        run.await("the side panel") { idle(); menu = find(activity.supportFragmentManager, MainMenuFragment::class.java); menu?.view != null }
        val buttons = menu!!.requireView().findViewById<ViewGroup>(R.id.buttonsContainerLayout)
        run.await("the heat zone button") { idle(); buttons.childCount == 2 }
        StartRun.tap(menu!!.requireView().findViewById(R.id.menuButton))
        StartRun.tap(buttons.getChildAt(1))
        // the zones as the list shows them: by name, descending until the driver picks another order
        fun cityFirst(): Boolean {
            val city = run.awaitText(activity, "City")
            return IntArray(2).also(city::getLocationInWindow)[1] < IntArray(2).also(run.awaitText(activity, "Airport")::getLocationInWindow)[1]
        }
        assertEquals(true, cityFirst())
        // a favourite goes on top, and stays there when the list opens again and asks the server anew
        StartRun.tap((run.awaitText(activity, "Airport").parent as View).findViewById(R.id.velrenixTorlaTixItem_favouriteCheckBox))
        run.await("the favourite on top") { !cityFirst() }
        val asked = run.backend.log.count { it.startsWith("zones ") }
        activity.onBackPressedDispatcher.onBackPressed()
        run.await("the side panel again") { idle(); buttons.isShown }
        StartRun.tap(buttons.getChildAt(1))
        run.await("the zones asked again") { run.backend.log.count { it.startsWith("zones ") } > asked }
        assertEquals(false, cityFirst())
        // with the zone map on, a zone's row opens its map, which asks the server for the zones' outlines
        run.tapText(activity, "City")
        run.await("the zone map") {
            idle(); find(activity.supportFragmentManager, VelrenixTorlaTixMapFragment::class.java) != null && run.backend.log.any { it.startsWith("zones/vertices") }
        }
    }
}
