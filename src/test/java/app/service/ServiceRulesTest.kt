/*
 * Checks service rules without a backend. Pushes built by a helper go straight to the messaging
 * service's onMessageReceived. Their effects are read from preferences, from the empty-time
 * interactor's and bid repository's flows, and from the main view model's screen state. The
 * mock-location check feeds the GPS mock alert collector directly.
 */
package app.service

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.core.AppPrefs
import com.google.firebase.messaging.RemoteMessage
import com.telsaria.taxi.mobile.driver.cylatra.fcm.CylatraFcmMessageService
import com.telsaria.taxi.mobile.driver.ui.LaunchCheckGpsMockJob
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.emptytime.EmptyTimeInteractorHolder
import app.repository.BidRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.BidTakenPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the service, push and location jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ServiceRulesTest {
    /**
     * Adds a data key only for a non-null argument, so push(null) gives a message with no type key
     * at all.
     */
    private fun push(type: String?, payload: String? = null) = RemoteMessage.Builder("app@fcm.googleapis.com").apply {
        type?.let { addData("type", it) }
        payload?.let { addData("payload", it) }
    }.build()

    @Test
    fun theRestApiPushPointsTheAppAtTheFirstUsableServerOfItsList() {
        val service = Robolectric.buildService(CylatraFcmMessageService::class.java).create().get()
        val before = AppPrefs.ServerUrls.getCurrentServerUrl()
        // a push without a type, and a type the app does not know, change nothing
        service.onMessageReceived(push(null, "http://localhost:8081"))
        service.onMessageReceived(push("99", "http://localhost:8081"))
        assertEquals(before, AppPrefs.ServerUrls.getCurrentServerUrl())

        // The payload's first entry is blank, so the first usable one is localhost:8082. The
        // stored list keeps the blank entry as sent.
        service.onMessageReceived(push("6", " ;http://localhost:8082;http://localhost:8083"))
        assertNotEquals(before, AppPrefs.ServerUrls.getCurrentServerUrl())
        // Only the start is compared, so anything the app keeps after the address still passes.
        assertTrue(AppPrefs.ServerUrls.getCurrentServerUrl().startsWith("http://localhost:8082"))
        assertEquals(" ;http://localhost:8082;http://localhost:8083", AppPrefs.preferences.getString("SERVER_URLS", null))
    }

    @Test
    fun theFlavoursPushTypesComeFirstAndAPayloadReachesItsReceiverDecoded() = runBlocking {
        val service = Robolectric.buildService(CylatraFcmMessageService::class.java).create().get()
        // the flavour's empty-time push (its ids follow the common ones) asks the empty-time screen to update
        val update = async(Dispatchers.Unconfined) { EmptyTimeInteractorHolder.interactor.value.emptyTimeUpdateRequests.first() }
        service.onMessageReceived(push("12"))
        // Fails with a timeout exception if no update request comes within five seconds.
        withTimeout(5_000) { update.await() }
        // a bid taken by another driver: its payload decoded for the bids screen, whose list is fetched again
        val bids = BidRepositoryHolder.getBidRepository()
        // Set to a date so that the null check after the push shows the push cleared it.
        bids.lastFetchTime = java.util.Date()
        val taken = async(Dispatchers.Unconfined) { bids.bidTakenEvents.first() }
        val bid = java.util.UUID.randomUUID()
        service.onMessageReceived(push("7", """{"id":"$bid","msg":"Taken by another driver"}"""))
        assertEquals(BidTakenPayload(bid, "Taken by another driver"), withTimeout(5_000) { taken.await() })
        assertEquals(null, bids.lastFetchTime)
    }

    @Test
    fun aMockLocationBlocksTheAppOnceUnlessFakeGpsIsAllowed() = runBlocking {
        fun fix(mock: Boolean) = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.1; isMock = mock }
        fun alertAfter(location: Location): Boolean {
            // A new view model and scope for each location, so an alert or a cancelled scope from
            // one call cannot carry into the next.
            val viewModel = MainActivityViewModel()
            val scope = CoroutineScope(Job())
            runBlocking { LaunchCheckGpsMockJob.GpsMockAlertCollector(viewModel, scope).emit(location) }
            // Runs the main looper's queued work before the screen state is read.
            shadowOf(Looper.getMainLooper()).idle()
            val alert = viewModel.screenState.value == MainActivity.BlockerDialogState.MockLocationAlert
            // the check ends with the alert: later locations are not looked at
            assertEquals(alert, !scope.isActive)
            return alert
        }
        // Traced through: a real fix gives no alert and the scope stays active; a mock fix gives
        // the alert and cancels the scope; with FAKE_GPS_AVAILABLE set, the same mock fix gives no
        // alert.
        assertFalse(alertAfter(fix(false)))
        assertTrue(alertAfter(fix(true)))
        // commit writes synchronously, so the next check already sees the flag.
        AppPrefs.preferences.edit().putBoolean("FAKE_GPS_AVAILABLE", true).commit()
        assertFalse(alertAfter(fix(true)))
    }
}
