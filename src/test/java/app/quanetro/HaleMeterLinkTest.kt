package app.quanetro

import app.common.Crc16Utils
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.CommunicationErrorResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.StatusResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TripResponse
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * The taximeter link's frames, [tag][length][JSON][CRC-16]: the app's repository reading the meter's frames, and
 * the frame checksum. (Polling a meter, frames both ways, runs in app.service.jobs.QuanetroMeterJobTest.)
 */
@RunWith(RobolectricTestRunner::class)
class HaleMeterLinkTest {
    private val repository = HaleQuanetroPollRepository()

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

    @Test
    fun checksumIsCrc16WithPolynomial8005StartZeroAndInvertedOutput() {
        // the catalogue's check value of this CRC (0xFEE8), inverted; nothing gives 0xFFFF
        assertEquals(0x0117, Crc16Utils.crc16("123456789".toByteArray(Charsets.US_ASCII)))
        assertEquals(0xFFFF, Crc16Utils.crc16(ByteArray(0)))
    }

    private fun frame(tag: Int, json: String): ByteArray {
        val body = json.toByteArray(Charsets.UTF_8)
        val head = byteArrayOf((tag shr 8).toByte(), tag.toByte(), (body.size shr 8).toByte(), body.size.toByte())
        val crc = Crc16Utils.crc16(head + body)
        return head + body + byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }
}
