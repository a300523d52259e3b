package app.service

import app.repository.BookingRepositoryHolder
import app.statusflow.JobFlowRun
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.cylatra.fcm.CylatraFcmMessageService
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A push handed to the app's messaging service (the manifest's) makes the app fetch what the push announces. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    @Test
    fun aNewJobPushSyncsTheJobIn() {
        val run = JobFlowRun()
        // The job is queued before the push, so the fetch the push starts finds it waiting for
        // this driver.
        run.backend.putInstruction(run.driverId, "BookingAllocated", JsonObject().apply { add("job", JobFlowRun.booking("P-1")) })
        val service = Robolectric.buildService(CylatraFcmMessageService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("type", "1").build())

        // Polls until the repository's first active booking is numbered P-1, because nothing else
        // tells the test that the sync has ended.
        run.await("the pushed job is in the app") {
            runBlocking { BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking()?.number } == "P-1"
        }
        run.backend.stop()
    }
}
