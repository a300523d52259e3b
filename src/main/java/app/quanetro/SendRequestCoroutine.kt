/*
 * Sends one framed request over the Quanetro connection and waits, inside the caller's scope, for
 * a reply or a timeout. Three child coroutines share that scope: a collector that stores any
 * response carrying the request's tag into responseContainer, a timer, and the writer whose Job is
 * returned. The first non-error response or the elapsed timeout cancels the whole scope, which
 * stops all three.
 */
package app.quanetro

import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.request.Request
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.CommunicationErrorResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.Response
import app.common.Crc16Utils
import app.core.appPreferences
import app.errors.plus
import logging.Logger as L
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.sendRequest(
    quanetroRepository: HaleQuanetroPollRepository,
    request: Request,
    responseContainer: Ref.ObjectRef<Response>,
    timeout: Long
): Job {
    launch {
        quanetroRepository.responseFlow.collect {
            if (it.tag == request.tag) {
                responseContainer.element = it
            }

            // Any non-error response ends the wait, even one with another tag; a
            // CommunicationErrorResponse keeps the collector running until a later response or the
            // timeout.
            if (it !is CommunicationErrorResponse) {
                this@sendRequest.cancel()
            }
        }
    }

    launch {
        // If nothing cancels the scope first, it is cancelled after timeout milliseconds, and
        // responseContainer keeps whatever was stored, possibly nothing.
        delay(timeout)
        L.w("Quanetro poll. Await response failed. Timeout.")
        this@sendRequest.cancel()
    }

    return launch {
        with (quanetroRepository) {
            val tag = request.tag
            val message = gson.toJson(request)!!
            val messageByteArray = message.toByteArray(Charsets.UTF_8)
            val length = messageByteArray.size
            // Tag and length are sent as two big-endian bytes each
            val tagBytes = byteArrayOf((tag shr 8).toByte(), tag.toByte())
            // Only the low 16 bits are kept, so a body of 300 bytes gives 0x01, 0x2C, and one over
            // 65535 bytes loses its upper bits.
            val messageLengthBytes = byteArrayOf((length shr 8).toByte(), length.toByte())
            // The CRC covers tag, length and body, and is sent after them as two big-endian bytes.
            val crc = Crc16Utils.crc16(tagBytes + messageLengthBytes + messageByteArray)

            if (appPreferences().getBoolean("EXTENDED_METER_LOGGING", false)) {
                val tagHex = Integer.toHexString(tag)
                val crcHex = Integer.toHexString(crc)
                L.w(
                    "Quanetro poll ext. Message send (chars): "
                        + "$tag($tagHex) $length $message $crc($crcHex)"
                )
            }

            val crcBytes = byteArrayOf((crc shr 8).toByte(), crc.toByte())
            // Frame: tag, message length, message body, CRC
            val bytesToWrite = byteArrayOf(
                *tagBytes, *messageLengthBytes, *messageByteArray, *crcBytes
            )

            if (appPreferences().getBoolean("EXTENDED_METER_LOGGING", false)) {
                L.w(
                    "Quanetro poll ext. Message send (bytes): "
                        + bytesToWrite.contentToString()
                )
            }

            // connection must already be set, or the non-null assertion throws here.
            connection!!.write(bytesToWrite)
        }
    }
}
