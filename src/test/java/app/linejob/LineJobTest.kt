package app.linejob

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.location.LocationLiveData
import app.rank.Voice
import app.statusflow.JobFlowRun
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.heatzones.mainScreen
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.vm.LineJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** The driver asks for a line job; the services offered at the driver's place are listed, and the one picked is created. */
@RunWith(RobolectricTestRunner::class)
class LineJobTest {
    @Test
    fun aPickedServiceBecomesALineJob() {
        val run = JobFlowRun()
        run.backend.addLineJobService("Saloon", "SEDAN")
        run.backend.addLineJobService("Estate", "ESTATE")
        deviceFix(51.501, -0.142)
        val activity = mainScreen(run)
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        Voice(run, activity as MainActivity).say("line job")
        // the dialog lists the services; the driver taps Estate
        run.awaitText(activity, activity.getString(R.string.lineJobServiceListDialog_title))
        run.awaitText(activity, "Saloon")
        run.tapText(activity, "Estate")
        // the server's answer is the state that the main screen turns into its "line job created" message
        val lineJob = ViewModelProvider(activity)[LineJobViewModel::class.java]
        run.await("the line job") { idle(); lineJob.state.value is ScreenState.Success<*> }
        val created = run.backend.log.single { it.startsWith("lineJob/create") }
        assertEquals(true, "51.501" in created && "-0.142" in created)
    }

    /** The device's fused location (Google Play services, which Robolectric's device lacks) answers with this fix. */
    private fun deviceFix(latitude: Double, longitude: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f }
        val client = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (method.name == "getCurrentLocation") Tasks.forResult(fix) else if (method.returnType == Task::class.java) Tasks.forResult(null) else null
        }
        val lazy = LocationLiveData::class.java.getDeclaredField("fusedClient").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, client)
    }
}
