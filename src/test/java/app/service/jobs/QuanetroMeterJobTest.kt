package app.service.jobs

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import app.common.PermissionUtils
import app.core.AppPrefs2
import app.core.CoordinatorHolder
import app.jobdetails2.QuanetroFragmentViewModel
import app.lazy2.LazyHolder
import app.start.StartRun
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.QuanetroData
import com.telsaria.taxi.mobile.driver.db.data.events.QuanetroLicenseExpiredNotification
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.meter.LicenceServerStandIn
import stubs.meter.MeterStandIn
import java.math.BigDecimal
import java.time.Duration

/**
 * The Bluetooth meter: with the paired taximeter in use the main screen opens; while a job runs, the app's service
 * polls the meter and the meter view shows what it read; the meter's licence check runs as the meter connects.
 */
@RunWith(RobolectricTestRunner::class)
class QuanetroMeterJobTest {
    private val run = JobFlowRun()
    private val licence = LicenceServerStandIn()
    private var meter: MeterStandIn? = null

    @After
    fun tearDown() {
        meter?.close()
        licence.close()
        run.backend.stop()
    }

    @Test
    fun thePairedMeterIsReadWhileAJobRunsBehindTheRefusedLicence() {
        run.serverSends("DriverSettingsUpdated", meterSettings("OPTIONAL", licence.url()))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionUtils.getBluetoothPermissions().toTypedArray())
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val device = adapter.getRemoteDevice("00:11:22:33:44:58")
        shadowOf(adapter).setBondedDevices(setOf(device))
        AppPrefs2.getPreferences().edit().putString("QUANETRO_MAC", device.address).commit()
        val meter = MeterStandIn.attach(device).also { meter = it }
        meter.hire()
        meter.drive(1.5)
        // the main screen with the meter in use: its meter view model turns the meter's states into the app's notices
        val activity = run.mainScreen()
        val view = QuanetroFragmentViewModel()

        Robolectric.buildService(MainForegroundService::class.java).create()
        await(run) { LazyHolder.getInstance().currentBreakdown().distance.compareTo(BigDecimal("1.5")) == 0 }
        // start fee 3.500 + 1.5 km at 2.000, plus the time hired (0.500 a minute)
        val fare = LazyHolder.getInstance().currentBreakdown().fare
        assertTrue(fare >= BigDecimal("6.5") && fare < BigDecimal("7"))
        run.serverSends("BookingAllocated", jobMeteredBy("HARDWARE"))
        // the job's card: its address, and no second meter beside the meter's own that nothing fills
        run.awaitText(activity, "1 Station Road")
        assertFalse(StartRun.seen(activity.findViewById(R.id.quanetro)))

        // the licence check asked the server that the app's setting names, which refused
        await(run) { licence.requests().isNotEmpty() }
        assertEquals(meter.serial.toString(), licence.requests().first()["deviceSerialNo"])
        assertEquals(meter.model, licence.requests().first()["deviceModelName"])
        // nothing came back to be set on the meter
        assertEquals(0, meter.refusedLicences())
        // the meter reports its licence expired: the app shows its notice and keeps the job's meter at zero
        await(run) { CoordinatorHolder.coordinator().notifications.value.any { it.event is QuanetroLicenseExpiredNotification } }
        await(run) { meterView(view)?.price == "-" }
        assertEquals(0.0, meterView(view)!!.distance!!, 0.0)
    }

    companion object {
        /** The server's settings: the meter's use, its licence server, and a location interval as a server sends. */
        fun meterSettings(policy: String, licenceUrl: String) = JsonObject().apply {
            add("settings", JsonObject().apply {
                addProperty("gpsMinTime", 5)
                add("driverSettings", JsonObject().apply {
                    add("statuses", JsonArray().apply { listOf("OFFLINE", "ONLINE", "DOING_JOB").forEach(::add) })
                    addProperty("quanetroConnectionPolicy", policy)
                    addProperty("quanetroLicenseServerUrl", licenceUrl)
                })
            })
        }

        /** A job with the passenger on board whose fare comes from the given meter. */
        fun jobMeteredBy(mode: String) = JsonObject().apply {
            add("job", JobFlowRun.booking("Q-1", acceptance = null, status = "POB").apply {
                add("quanetroDataHistory", JsonArray())
                add("price", JsonObject().apply {
                    for (list in listOf("clientPrice", "driverPrice", "extras")) add(list, JsonArray())
                    add("paymentTypes", JsonArray().apply { add(com.google.gson.JsonParser.parseString(
                        """{"name":"Cash","code":"CASH","amount":0,"kind":"MAIN","payInCar":true,"jobDetailsCaption":"","settings":{}}""")) })
                    addProperty("totalPrice", 0)
                    addProperty("posPaid", false)
                    addProperty("quanetroMode", mode)
                    add("settings", JsonObject().apply {
                        add("extrasSettings", JsonObject().apply { addProperty("allowAdd", false); add("extraTemplates", JsonArray()) })
                        add("availablePaymentTypes", JsonArray())
                    })
                })
            })
        }

        fun meterView(view: QuanetroFragmentViewModel): QuanetroData? =
            (view.getState().value as? ScreenState.Success<*>)?.data as? QuanetroData

        /** Runs the app, its clock too (the meter jobs wait between polls), until [done] holds. */
        fun await(run: JobFlowRun, done: () -> Boolean) =
            run.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); done() }
    }
}
