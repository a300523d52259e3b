package app.quanetro

import android.Manifest
import android.bluetooth.BluetoothAdapter
import app.core.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.text2.MeterState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.meter.LicenceServerStandIn
import stubs.meter.MeterStandIn

/**
 * The meter's licence check (HaleQuanetroPollRepository.verifyLicense): a meter without a licence is
 * asked for its traits, the licence server set in LICENSE_SERVER_URL is asked for one and refuses, and
 * the check fails.
 */
@RunWith(RobolectricTestRunner::class)
class HaleLicenceCheckTest {
    private val server = LicenceServerStandIn()
    private val repository = HaleQuanetroPollRepository()
    private var meter: MeterStandIn? = null

    @After
    fun tearDown() {
        runBlocking { repository.stopPolling() }
        meter?.close()
        server.close()
    }

    @Test
    fun aMeterWithoutLicenceFailsTheCheckWhenTheServerRefuses() = runBlocking {
        AppPrefs.preferences.edit().putString("LICENSE_SERVER_URL", server.url()).commit()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:56")
        val meter = MeterStandIn.attach(device).also { meter = it }
        val polling = GlobalScope.launch(Dispatchers.IO) { repository.connect(device) }
        // the meter answers the app's polls (it reports its licence as expired)
        withTimeout(10_000) { repository.meterStateFlow.first { it == MeterState.LicenseExpired } }

        assertFalse(repository.checkLicense())

        assertEquals(1, meter.licenceRequests())
        val asked = server.requests().single()
        assertEquals(meter.model, asked["deviceModelName"])
        assertEquals(meter.serial.toString(), asked["deviceSerialNo"])
        // nothing came back to be set on the meter
        assertEquals(0, meter.refusedLicences())
        polling.cancel()
    }
}
