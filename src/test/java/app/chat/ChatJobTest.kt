package app.chat

import app.start.StartRun
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.injector.InjectedFragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.UUID

/**
 * J13: the controller's messages arrive as server instructions; the chat list shows the controller row with its unread
 * count; tapping it opens the controller chat with the messages, and the driver's reply reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {
    private fun message(text: String, ownerId: String, type: String = "CONTROLLER") = JsonObject().apply {
        addProperty("id", UUID.randomUUID().toString()); addProperty("date", BackendStandIn.now()); addProperty("ownerId", ownerId)
        addProperty("text", text); addProperty("read", false); addProperty("incoming", true); addProperty("type", type)
    }

    @Test
    fun controllerMessagesArriveAndDriverReplies() {
        val run = JobFlowRun()
        run.serverSends("NewControllerMessage", JsonObject().apply {
            add("messages", JsonArray().apply { add(message("Go to the station", run.driverId)); add(message("Then call me", run.driverId)) })
        })
        run.serverSends("NewBookingMessage", JsonObject().apply {
            add("messages", JsonArray().apply { add(message("I am at the door", UUID.randomUUID().toString(), "PASSENGER")) })
        })
        val activity = Robolectric.buildActivity(CylatraMainActivity::class.java).setup().get()
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        fun top(): Fragment? = activity.supportFragmentManager.fragments.lastOrNull()
        fun list() = top()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        activity.mainViewModel.postState(MainActivity.State.ChatMessages)
        run.await { idle(); (list()?.adapter?.itemCount ?: 0) >= 2 }
        list()!!.run { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 2000) }
        val controllerRow = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2", controllerRow.findViewById<TextView>(R.id.roomsFragment_itemContact_notReadCountTextView).text.toString())
        StartRun.tap(controllerRow)
        run.await { idle(); top() is InjectedFragment && (list()?.adapter?.itemCount ?: 0) >= 2 }
        top()!!.requireView().findViewById<EditText>(R.id.enterMessageEditText).setText("On my way")
        StartRun.tap(top()!!.requireView().findViewById<View>(R.id.sendButton))
        run.await { idle(); run.backend.log.any { it.startsWith("chat/controller/send") && "On my way" in it } }
    }
}
