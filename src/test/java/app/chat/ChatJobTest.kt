package app.chat

import app.start.StartRun
import android.view.View
import android.widget.EditText
import app.injector.InjectedFragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import android.app.Notification
import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.util.UUID

/**
 * The controller's messages arrive as server instructions, with no passenger chat; the side panel's chat button
 * shows the unread count and opens the chat list, whose controller row opens the controller chat with the messages;
 * the driver's reply reaches the server and shows in the chat as the server hands it back; each message is told once,
 * and the driver leaves the chat by its toolbar's back arrow and by the device's back.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    private fun message(text: String, ownerId: String) = JsonObject().apply {
        addProperty("id", UUID.randomUUID().toString()); addProperty("date", BackendStandIn.now()); addProperty("ownerId", ownerId)
        addProperty("text", text); addProperty("read", false); addProperty("incoming", true); addProperty("type", "CONTROLLER")
    }

    @Test
    fun controllerMessagesArriveAndDriverReplies() {
        val run = JobFlowRun()
        // the company lets its drivers write to the controller
        run.serverSends("DriverSettingsUpdated", JsonObject().apply {
            add("settings", JsonObject().apply { add("driverSettings", JsonObject().apply {
                add("statuses", JsonArray().apply { add("OFFLINE"); add("ONLINE") }); addProperty("enableSendMessages", true) })
                addProperty("gpsMinTime", 5) })
        })
        run.serverSends("NewControllerMessage", JsonObject().apply {
            add("messages", JsonArray().apply { add(message("Go to the station", run.driverId)); add(message("Then call me", run.driverId)) })
        })
        // the next poll brings them again only until the app has received them: each message is told once
        run.sync()
        val tray = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, tray.count { it.extras.getString(Notification.EXTRA_TEXT) == "Go to the station" })
        val activity = run.mainScreen()
        // the closed side panel hides its items; one tap on its button opens it, with its chat button and that button's
        // badge of two unread messages
        var items: View? = null
        run.await("the side panel") { items = activity.findViewById(R.id.buttonsContainerLayout); items != null }
        assertFalse("the closed side panel hides its items", items!!.isShown)
        StartRun.tap(activity.findViewById<View>(R.id.hamburgerMenuFragmentContainer).findViewById(R.id.menuButton))
        assertTrue("the open side panel shows its items", items!!.isShown)
        run.tapText(activity, "2")
        run.tapText(activity, activity.getString(R.string.chatRoomsFragment_controllerName))
        run.awaitText(activity, "Go to the station")
        run.awaitText(activity, "Then call me")
        StartRun.type(activity.findViewById<EditText>(R.id.enterMessageEditText), "On my way")
        StartRun.tap(activity.findViewById(R.id.sendButton))
        run.await { run.backend.log.any { it.startsWith("chat/controller/send") && "On my way" in it } }
        // the field empties once the app has handled the server's answer
        run.await("the field emptied") { activity.findViewById<EditText>(R.id.enterMessageEditText).text.isNullOrEmpty() }
        // the reply as the server's answer hands it back, in the list of messages (not the field it was typed in),
        // before any poll, and still once after the next poll
        val chat = activity.supportFragmentManager.fragments.last { it is InjectedFragment }.requireView()
        run.awaitText(activity, "On my way", chat.findViewById(R.id.recyclerView))
        run.sync()
        run.awaitText(activity, "On my way", chat.findViewById(R.id.recyclerView))
        // the driver leaves the chat by the toolbar's back arrow, and again by the device's back
        val controllerName = activity.getString(R.string.chatRoomsFragment_controllerName)
        StartRun.tap(chat.findViewById(R.id.backButton))
        run.await("the chat left by its arrow") { activity.supportFragmentManager.fragments.none { it is InjectedFragment } }
        run.tapText(activity, controllerName)
        run.awaitText(activity, "Go to the station")
        activity.onBackPressedDispatcher.onBackPressed()
        run.await("the chat left by back") { activity.supportFragmentManager.fragments.none { it is InjectedFragment } }
        run.awaitText(activity, controllerName)
    }
}
