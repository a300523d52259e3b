package app.chat

import app.repository.BaseRepository
import app.repository.ChatSyncRepositoryHolder
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.util.UUID

/** The unread counter: only incoming unread messages of the chat's type count, and reading one lowers it and tells the server. */
@RunWith(RobolectricTestRunner::class)
class ChatUnreadRulesTest {
    @Test
    fun onlyIncomingUnreadCountAndReadingOneTellsTheServer() {
        val run = JobFlowRun()
        // Each message gets a fresh random id and this run's driver as owner, so only text,
        // incoming, read and type vary.
        fun message(text: String, incoming: Boolean, read: Boolean, type: String) = JsonObject().apply {
            addProperty("id", UUID.randomUUID().toString()); addProperty("date", BackendStandIn.now()); addProperty("ownerId", run.driverId)
            addProperty("text", text); addProperty("read", read); addProperty("incoming", incoming); addProperty("type", type)
        }
        run.serverSends("NewControllerMessage", JsonObject().apply {
            add("messages", JsonArray().apply {
                add(message("one", true, false, "CONTROLLER")); add(message("two", true, false, "CONTROLLER"))
                add(message("seen", true, true, "CONTROLLER")); add(message("mine", false, false, "CONTROLLER"))
                add(message("passenger", true, false, "PASSENGER"))
            })
        })
        val dao = BaseRepository.database.chatMessageDao()
        val driverId = UUID.fromString(run.driverId)
        // first() takes the flow's current value, so each call reads the count anew.
        fun unread() = runBlocking { dao.getUnreadCount(driverId, ChatMessageType.CONTROLLER).first() }
        // Only "one" and "two" are incoming, unread and CONTROLLER, so 2; polling covers the
        // asynchronous delivery.
        run.await { unread() == 2 }
        // A Refresh load with no key and a size of 20 reads the first page; the cast expects a
        // Page result.
        val first = runBlocking { dao.getControllerMessages(driverId).let { src ->
            (src.load(androidx.paging.PagingSource.LoadParams.Refresh(null, 20, false)) as androidx.paging.PagingSource.LoadResult.Page).data } }
            .first { it.text == "one" }
        runBlocking { ChatSyncRepositoryHolder.getChatSyncRepository().markChatMessageRead(first) }
        // No wait here: the count must already be 2 − 1 = 1 once markChatMessageRead returns.
        assertEquals(1, unread())
        // The server learns of the read separately, so this polls the backend log.
        run.await { run.backend.log.any { it.startsWith("instructions/perform") && "DriverReadChat" in it && first.id.toString() in it } }
    }
}
