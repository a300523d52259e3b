/*
 * Runs the app's REST client, as AppContext builds it, against a local backend and small JDK HTTP
 * servers. Each test writes the server list into AppPrefs and usually logs in first. It then calls
 * through RestManager or the app's services and checks three things: the responses, the stored
 * preferences (current server, HTTP_TIMEOUT, access token) and the backend's own records. Covered
 * are an instruction round trip, failover across several servers, a gzip body in a non-UTF-8
 * charset, session refresh and routing to the current server.
 */
package app.network

import app.core.AppPrefs
import app.repository.LoginRepositoryHolder
import app.repository.ServiceProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.AppContext
import stubs.backend.BackendStandIn
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.UUID

/**
 * The app's own REST stack, as AppContext wires it (ServiceContainer, RestManager, the interceptors and
 * SessionAuthenticator), against the backend stand-in, which the app's server settings point at.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh backend, and
     * stop() shuts it down afterwards.
     */
    private val backend = BackendStandIn.start()
    /**
     * The driver's credentials are the demo/demo pair that login() sends.
     */
    private val driverId = backend.addDriver("demo", "demo", "Demo Driver", "D1", "DEMO-1")
    /**
     * A getter, so the service is fetched from AppContext on every read rather than once.
     */
    private val instructions get() = AppContext.getInstance().apiService.instructionService

    init {
        // The app is installed (by no store): what the login's DeviceInfo reads. Robolectric starts the manifest's
        // providers only when first asked for, so Firebase's init provider is asked for, as a process start runs it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        app.contentResolver.acquireContentProviderClient(app.packageName + ".firebaseinitprovider")?.close()
    }

    @After
    fun stop() = backend.stop()

    /**
     * commit() writes at once, so the very next request already sees the new servers. The list is
     * semicolon-separated, as the tests build it, and it defaults to the current server alone.
     */
    private fun useServers(current: String, all: String = current) {
        AppPrefs.preferences.edit().putString("SERVER_URLS", all).putString("CURRENT_SERVER_URL", current).commit()
    }

    private fun login() = runBlocking { LoginRepositoryHolder.getInstance().login("demo", "demo", "", false) }

    /**
     * RestManager.execute returns a RestResponse, Success or Error, rather than throwing.
     */
    private fun getInstructions() = runBlocking { RestManager.execute({ getInstructions() }, instructions) }

    /** A loopback address where nothing listens. */
    private fun unreachable() = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}" }

    @Test
    fun loginAndOneInstructionRoundTrip() {
        useServers(backend.baseUrl())
        assertEquals(LoginStatus.SUCCESS, ((login() as RestResponse.Success).data as LoginResponse).loginStatus)
        val commandId = UUID.randomUUID().toString()
        backend.putInstruction(driverId, "NewRemoteCommand", JsonObject().apply {
            add("commands", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", commandId)
                    addProperty("type", "SET_PROPERTY")
                    // The details have the form name=value;type, which the test checks below as a
                    // long HTTP_TIMEOUT of 20.
                    addProperty("details", "HTTP_TIMEOUT=20;long")
                })
            })
        })
        runBlocking { ServiceProvider.getService().synchronizeInstructions(false) }
        // instructions/get gave the command, the app ran it, marked it handled and sent back its result.
        assertEquals(20L, AppPrefs.preferences.getLong("HTTP_TIMEOUT", 0))
        assertEquals(0, backend.pendingInstructions(driverId))
        assertEquals("Ok.", backend.commandResult(driverId, commandId))
    }

    @Test
    fun failsOverPastUnreachable502And404ToTheNextServerButNotOn503() {
        // The handler reads this var on every request, so setting it to 503 later changes the
        // gateway's answer without restarting it.
        var answer = 502
        // A gateway whose upstream is gone (502), or that says the service is down for a while (503).
        val gateway = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of -1 sends the status with no body.
        gateway.createContext("/") { it.sendResponseHeaders(answer, -1); it.close() }
        gateway.start()
        try {
            useServers(backend.baseUrl())
            // The login runs while only the working backend is listed, so a session exists before
            // the list is changed.
            login()
            val dead = unreachable()
            val badGateway = "http://127.0.0.1:${gateway.address.port}"
            val missing = backend.baseUrl() + "/missing"
            // The current server is the dead one, and the list goes dead, 502, 404, working
            // backend. Success shows that the client moved past all three failures and stored the
            // last server as current.
            useServers(dead, "$dead;$badGateway;$missing;${backend.baseUrl()}")
            assertTrue(getInstructions() is RestResponse.Success)
            assertEquals(backend.baseUrl(), AppPrefs.ServerUrls.getCurrentServerUrl())

            answer = 503
            // With 503, the call returns the error and the current server stays put: 503 does not
            // move the client on.
            useServers(badGateway, "$badGateway;${backend.baseUrl()}")
            assertEquals(503, (getInstructions() as RestResponse.Error).code)
            assertEquals(badGateway, AppPrefs.ServerUrls.getCurrentServerUrl())
        } finally {
            gateway.stop(0)
        }
    }

    @Test
    fun aGzippedAnswerReachesTheCallerInItsOwnCharset() {
        // A server that packs its answers, its text in ISO-8859-1 as its Content-Type says.
        val packed = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.GZIPOutputStream(out).use { it.write("Café".toByteArray(Charsets.ISO_8859_1)) }
        }.toByteArray()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") {
            it.responseHeaders.set("Content-Type", "text/plain; charset=iso-8859-1")
            it.responseHeaders.set("Content-Encoding", "gzip")
            // The length given is that of the compressed bytes, which is what the response body
            // actually carries.
            it.sendResponseHeaders(200, packed.size.toLong())
            it.responseBody.use { body -> body.write(packed) }
        }
        server.start()
        try {
            // the app's own client, its interceptors included
            val client = RestManager.retrofit.callFactory() as okhttp3.OkHttpClient
            val request = okhttp3.Request.Builder().url("http://127.0.0.1:${server.address.port}/").build()
            // In ISO-8859-1 é is one byte that is not valid UTF-8, so the text comes back as Café
            // only if the body is gunzipped and decoded in the charset the header names.
            assertEquals("Café", client.newCall(request).execute().use { it.body!!.string() })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun anExpiredSessionIsRefreshedAndTheCallRepeated() {
        useServers(backend.baseUrl())
        login()
        // The token is read before the sessions expire, so the check below can show that a new one
        // was stored.
        val token = AppPrefs.AuthTokenStore.preferences.getString("ACCESS_TOKEN", null)
        backend.expireSessions()
        // Success after the expiry shows that the session was refreshed and the request sent
        // again.
        assertTrue(getInstructions() is RestResponse.Success)
        assertNotEquals(token, AppPrefs.AuthTokenStore.preferences.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun requestsGoToTheCurrentServerWhateverTheServiceWasBuiltFor() {
        useServers(backend.baseUrl())
        login()
        // The service is built with a base URL where nothing listens. Success below means each
        // request was sent to the current server from AppPrefs instead.
        val stale = RestManager.retrofit.newBuilder().baseUrl(unreachable() + "/driver-ws/v2/").build()
            .create(InstructionsApi::class.java)
        assertTrue(runBlocking { stale.getInstructions() } is RestResponse.Success)
    }
}
