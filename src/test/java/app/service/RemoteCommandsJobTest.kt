package app.service

import android.app.ActivityManager
import app.core.AppPrefs
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The server's remote commands, taken in by the app's instruction sync, run, and their results sent back. */
@RunWith(RobolectricTestRunner::class)
class RemoteCommandsJobTest {
    @Test
    fun remoteCommandsRunAndTheirResultsReachTheServer() {
        val run = JobFlowRun()
        // The backend's own address comes first and a second one follows it. CHANGE_URL stores the
        // whole list, while the current server stays the first entry.
        val urls = run.backend.baseUrl() + ";http://127.0.0.1:1"
        // Each command becomes (id, type, details), and a null details goes into the JSON as a
        // JSON null.
        val commands = listOf(
            "EXECUTE_SQL" to "CREATE TABLE diag_probe (note TEXT)",
            "EXECUTE_SQL" to "INSERT INTO diag_probe VALUES ('seen')",
            "SELECT_TABLE" to "diag_probe",
            "GET_POSITION" to null,
            "CHANGE_URL" to urls,
            "SET_PROPERTY" to "POSITION_SERVICE_MIN_TIME=10;int",
            "GET_LOGS" to null,
            "CLEAR_DATA" to null,
        ).map { (type, details) -> Triple(UUID.randomUUID().toString(), type, details) }
        run.serverSends("NewRemoteCommand", JsonObject().apply {
            add("commands", JsonArray().apply {
                commands.forEach { (id, type, details) ->
                    add(JsonObject().apply { addProperty("id", id); addProperty("type", type); addProperty("details", details) })
                }
            })
        })
        // The results are mapped in the commands' order, so results[i] answers commands[i]. Each
        // result is nullable, hence the !! before the string checks.
        val results = commands.map { run.backend.commandResult(run.driverId, it.first) }
        assertEquals("\"CREATE TABLE diag_probe (note TEXT)\" query compete successfully", results[0])
        assertTrue(results[1], results[1]!!.endsWith("query compete successfully"))
        // The select's output holds both the column name and the row that the two SQL commands
        // made.
        assertTrue(results[2], results[2]!!.contains("note") && results[2]!!.contains("seen"))
        // without Play services the fused location client gives no fix
        assertEquals("Location is null", results[3])
        assertEquals("Ok.", results[4])
        assertEquals(urls, AppPrefs.preferences.getString("SERVER_URLS", null))
        assertEquals(run.backend.baseUrl(), AppPrefs.ServerUrls.getCurrentServerUrl())
        assertEquals("Ok.", results[5])
        // The default of 5 comes back only when the key is absent, so reading 10 shows that
        // SET_PROPERTY parsed the name=value;type form as an int.
        assertEquals(10, AppPrefs.preferences.getInt("POSITION_SERVICE_MIN_TIME", 5))
        // the app's own log of the last hour, its instruction syncs among it
        assertTrue(results[6], results[6]!!.contains("commitPendingTransactions"))
        assertEquals("Ok.", results[7])
        // Every result, CLEAR_DATA's last, was in before the preference checks above. The shadow
        // records the clear as a flag, which is read here.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
        run.backend.stop()
    }
}
