package app.quanetro

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import app.common.Crc16Utils
import app.text2.MeterState
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.CommunicationErrorResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.StatusResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TripResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.meter.MeterStandIn
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/** The taximeter link (J9): the app's frames to the meter and back, through the app's own repository. */
@RunWith(RobolectricTestRunner::class)
class HaleMeterLinkTest {
    private val repository = HaleQuanetroPollRepository()
    private var meter: MeterStandIn? = null

    private fun pairedMeter(): BluetoothDevice {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        meter = MeterStandIn.attach(device)
        return device
    }

    @After
    fun tearDown() {
        runBlocking { repository.stopPolling() }
        meter?.close()
    }

    @Test
    fun pollingReadsTheRunningMeterIntoFareAndState() = runBlocking {
        val device = pairedMeter()
        val meter = meter!!
        meter.hire()
        meter.drive(2.5)
        val polling = GlobalScope.launch(Dispatchers.IO) { repository.connect(device) }

        val fare = withTimeout(10_000) {
            repository.fareFlow.first { it.distance.compareTo(BigDecimal("2.5")) == 0 }
        }
        // start fee 3.500 + 2.5 km at 2.000 = 8.500, plus the time hired (0.500 a minute)
        assertTrue(fare.fare >= BigDecimal("8.5") && fare.fare < BigDecimal("8.6"))
        // the stand-in holds no licence, so the meter reports its licence as expired
        assertEquals(MeterState.LicenseExpired, withTimeout(10_000) {
            repository.meterStateFlow.first { it == MeterState.LicenseExpired }
        })
        polling.cancelAndJoin()
    }

    @Test
    fun decoderJoinsSplitFramesAndDropsFramesWithABadChecksum() = runBlocking {
        val received = async(start = CoroutineStart.UNDISPATCHED) { repository.responseFlow.take(3).toList() }
        val collector = IncomingDataCollector(Ref.ObjectRef<ByteArray>().apply { element = ByteArray(0) }, repository)

        val status = frame(1025, """{"status":{"mode":4}}""")
        val trip = frame(1028, """{"trip":{"num":7,"dist":1.2,"fare":9000}}""")
        val corrupt = frame(1025, """{"status":{"mode":5}}""").also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }

        // a stray byte, then a frame cut in two, a frame whose checksum is wrong, another frame
        collector.emit(byteArrayOf(0x7F) + status.copyOfRange(0, 5))
        collector.emit(status.copyOfRange(5, status.size) + corrupt + trip)
        collector.emit(frame(1022, "{}"))

        val responses = withTimeout(5_000) { received.await() }
        assertEquals(4, (responses[0] as StatusResponse).status.mode)
        assertEquals(0, BigDecimal("9").compareTo((responses[1] as TripResponse).trip!!.getFare()))
        assertTrue(responses[2] is CommunicationErrorResponse)
    }

    private fun frame(tag: Int, json: String): ByteArray {
        val body = json.toByteArray(Charsets.UTF_8)
        val head = byteArrayOf((tag shr 8).toByte(), tag.toByte(), (body.size shr 8).toByte(), body.size.toByte())
        val crc = Crc16Utils.crc16(head + body)
        return head + body + byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }
}
