/*
 * The server turns on the emergency button and its confirmation, then allocates an ON_WAY job. The
 * test opens the main screen and holds the side panel's menu button for 1500 ms. It checks that
 * the hold neither toggles the panel's items nor leaves the icon changed. It then taps Yes and
 * waits for a stability/emergency call and the success text.
 */
package app.emergency

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The side panel's menu button held until its ring fills asks, as the settings want, for a confirmation; its Yes
 * sends the emergency to the server and the driver sees its success message, here during a job on its way.
 */
@RunWith(RobolectricTestRunner::class)
class EmergencyJobTest {
    @Test
    fun emergencyIsConfirmedAndSent() {
        val run = JobFlowRun()
        val driverSettings = JsonObject().apply {
            add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") })
            addProperty("enableEmergencyButton", true); addProperty("enableEmergencyButtonConfirmation", true)
        }
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", driverSettings); addProperty("gpsMinTime", 5) })
        })
        run.serverSends("BookingAllocated", JsonObject().apply { add("job", JobFlowRun.booking("E-1", acceptance = null, status = "ON_WAY")) })
        val activity = run.mainScreen()
        var button: View? = null
        // Polled, because the container's fragment may not be attached yet; button is a var so the
        // lambda can set it.
        run.await("the side panel") { button = activity.findViewById<View>(R.id.hamburgerMenuFragmentContainer)?.findViewById(R.id.menuButton); button != null }
        // Recorded before the hold, so the later check compares against whatever state the screen
        // started in.
        val panelItems = activity.findViewById<View>(R.id.buttonsContainerLayout).isShown
        // the button's icon as drawn
        fun look() = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).also {
            val icon = (button as ImageView).drawable
            // The bounds are saved and restored so drawing into the 48×48 bitmap leaves the
            // on-screen icon as it was.
            val bounds = icon.copyBounds()
            icon.setBounds(0, 0, 48, 48); icon.draw(Canvas(it)); icon.bounds = bounds
        }
        // Drawn before the hold; after it, sameAs compares the two bitmaps pixel by pixel.
        val closedLook = look()
        // A 1500 ms press is what the test expects to bring up the confirmation whose Yes is
        // tapped below.
        StartRun.longPress(button!!, 1500)
        assertEquals("a hold is no tap: the panel's items stay as they were", panelItems, activity.findViewById<View>(R.id.buttonsContainerLayout).isShown)
        assertTrue("the closed panel's button looks closed again", closedLook.sameAs(look()))
        run.tapText(activity, activity.getString(R.string.common_yes))
        // Matched by path prefix only; the request body is not checked.
        run.await("the emergency sent") { run.backend.log.any { it.startsWith("stability/emergency") } }
        run.awaitText(activity, activity.getString(R.string.hamburgerMenuFragment_emergencyRequest_success))
    }
}
