package app.service

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.repository.BookingRepositoryHolder
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.runBlocking

/** The foreground service: logged in, the service runs its jobs: it sends the device's position to the server and polls the server's instructions. */
@RunWith(RobolectricTestRunner::class)
class MainServiceJobTest {
    @Test
    fun loggedInTheServiceSendsTheDevicesLocation() {
        val run = JobFlowRun()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        run.backend.putInstruction(run.driverId, "BookingAllocated", JsonObject().apply { add("job", JobFlowRun.booking("S-1")) })
        // started as MainActivityViewModel.startMainServices starts it
        Robolectric.buildService(MainForegroundService::class.java).create().startCommand(0, 1)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.501; longitude = -0.142; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        // the service's save and send loops run on the app's clock
        run.await("the location reaches the server") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            synchronized(run.backend) { run.backend.log.any { "DriverLocationUpdated" in it && "51.501" in it && "-0.142" in it } }
        }
        // ...and its instruction poll has taken the server's new job in
        run.await("the polled job is in the app") {
            runBlocking { BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking()?.number } == "S-1"
        }
        run.backend.stop()
    }
}
