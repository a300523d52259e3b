/*
 * Reassembles framed messages from a byte stream and publishes the parsed responses to the
 * repository's responseFlow. Each chunk is appended to the shared buffer, which is scanned for
 * frames made of a 2-byte big-endian type, a 2-byte big-endian length n, n bytes of UTF-8 JSON and
 * a 2-byte CRC-16. A frame is accepted when its type is in HaleStatusCodes.statusCodes and its
 * checksum matches. It is then mapped to a response object through the repository's Gson and
 * tagged with its type. Bytes after the last accepted frame stay in the buffer for the next chunk,
 * so the same Ref must be kept across calls.
 */
package app.quanetro

import app.common.Crc16Utils
import com.google.gson.JsonParser
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.CommunicationErrorResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.GetLicenseResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.JsonErrorResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.SetLicenseResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.StatusResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TotalizersResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TraitsResponse
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.TripResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import logging.Logger as AppLogger
import app.core.appPreferences
import util.BooleanUtils as NullableBooleans

/**
 * Обработчик входящих данных
 * */
class IncomingDataCollector(
    private val buffer: Ref.ObjectRef<ByteArray>,
    private val repository: HaleQuanetroPollRepository
) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        processIncoming(value)
    }

    /**
     * The incoming bytes are appended to the buffer before scanning, so a frame split across two
     * chunks is only found once its last byte has arrived.
     */
    private suspend fun processIncoming(bytes: ByteArray) {
        // The flag is read again for every chunk rather than cached in the collector.
        if (appPreferences().getBoolean(
                "EXTENDED_METER_LOGGING",
                false
            )
        ) {
            // Logs the raw chunk as a list of signed byte values.
            AppLogger.log("Quanetro poll ext. Incoming bytes: ${bytes.toList()}")
        }

        // Склейка с буфером
        buffer.element = buffer.element.plus(bytes) // взять все байты

        // Разбор сообщений: тип (2 байта), длина (2 байта), JSON, контрольная сумма (2 байта)
        var pos = 0
        // end marks the index just past the last frame whose checksum matched. It stays 0 when
        // nothing matched, so the whole buffer, partial frames included, is carried over.
        var n = 0
        var end = 0
        var m: Int
        // Last position at which a 2-byte type can still be read; a buffer of 0 or 1 bytes gives a
        // negative limit, and the scan is skipped.
        val forLimit = buffer.element.size - 2

        if (forLimit >= 0) {
            while (true) {
                // Reads the type big-endian: bytes 0x04, 0x02 give (4 shl 8) or 2 = 1026. Masking
                // with 0xFF stops negative signed bytes from filling the high bits.
                m =
                    (buffer.element[pos].toInt() and 0xFF) shl 8 or (buffer.element[pos + 1].toInt() and 0xFF)
                if (HaleStatusCodes.statusCodes.contains(m)) {
                    // Requires at least six bytes from pos, the size of a frame with empty JSON,
                    // before the length field is read.
                    if (pos < buffer.element.size - 5) {
                        n =
                            (buffer.element[pos + 2].toInt() and 0xFF) shl 8 or (buffer.element[pos + 3].toInt() and 0xFF)
                        // The frame spans 6 + n bytes, ending at index pos + 5 + n. For pos 0 and
                        // n 10 that is indices 0 to 15, so the buffer needs at least 16 bytes; a
                        // shorter buffer leaves the frame for a later chunk.
                        if (pos < buffer.element.size - (5 + n)) {
                            // JSON сообщения
                            val json =
                                String(
                                    buffer.element.sliceArray(pos + 4 until pos + 4 + n),
                                    Charsets.UTF_8
                                )
                            // The expected checksum is the two big-endian bytes that follow the
                            // JSON.
                            val jsonChecksum =
                                (buffer.element[pos + 4 + n].toInt() and 0xFF) shl 8 or (buffer.element[pos + 4 + n + 1].toInt() and 0xFF)

                            // The CRC covers the four header bytes rebuilt from m and n, followed
                            // by the JSON re-encoded as UTF-8.
                            val check = Crc16Utils.crc16(
                                byteArrayOf(
                                    (m shr 8).toByte(), m.toByte(),
                                    (n shr 8).toByte(), n.toByte()
                                )
                                    .plus(json.toByteArray(Charsets.UTF_8))
                            )

                            if (appPreferences().getBoolean(
                                    "EXTENDED_METER_LOGGING",
                                    false
                                )
                            ) {
                                AppLogger.log(
                                    "Quanetro poll ext. Message received (chars): $m(${
                                        Integer.toHexString(m)}) $n $json $check(${
                                        Integer.toHexString(check)}))"
                                )
                            }

                            // Если контрольная сумма совпадает
                            if (check == jsonChecksum) {
                                // Проверяем содержимое JSON и отправляем ответ в поток
                                if (m == 1022) {
                                    AppLogger.log("Quanetro poll. General communication error")
                                    // The JSON of type 1022 is not parsed here; a bare tagged
                                    // CommunicationErrorResponse is emitted.
                                    repository.responseFlow
                                        .emit(CommunicationErrorResponse(tag = m))

                                } else {
                                    // A parse failure is caught and gives null instead of throwing
                                    // out of the collector.
                                    val t = runCatching {
                                        JsonParser
                                            .parseString(json)
                                            .asJsonObject
                                    }.getOrNull()
                                    // Any message with an error key is emitted as a
                                    // JsonErrorResponse, whatever its type code.
                                    if (NullableBooleans.isTrue(t?.has("error"))) {
                                        val response = repository.gson
                                            .fromJson(json, JsonErrorResponse::class.java)
                                        AppLogger.log("Quanetro poll. JSON error: ${response.error}")
                                        repository.responseFlow
                                            .emit(response.copy(tag = m))

                                    } else {
                                        // Codes found in statusCodes but not handled here emit
                                        // nothing, yet their frame still counts as consumed
                                        // through end.
                                        when {
                                            // Traits
                                            m == 1026 -> {
                                                val response = repository.gson
                                                    .fromJson(json, TraitsResponse::class.java)
                                                AppLogger.log("Quanetro poll. Traits: ${response.traits}")
                                                repository.responseFlow
                                                    .emit(response.copy(tag = m))
                                            }

                                            // Status
                                            m == 1025 -> {
                                                val response = repository.gson
                                                    .fromJson(json, StatusResponse::class.java)
                                                repository.responseFlow
                                                    .emit(response.copy(tag = m))

                                            }

                                            // Trip
                                            m == 1028 -> {
                                                val response = repository.gson.
                                                fromJson(json, TripResponse::class.java)

                                                repository.responseFlow
                                                    .emit(response.copy(tag = m))
                                            }

                                            // Get license
                                            m == 1043 -> {
                                                val response = repository
                                                    .gson
                                                    .fromJson(
                                                        json,
                                                        GetLicenseResponse::class.java
                                                    )

                                                AppLogger.log("Quanetro poll. Get license: ${response.license}")
                                                repository.responseFlow
                                                    .emit(response.copy(tag = m))
                                            }

                                            // Set license
                                            m == 1299 -> {
                                                // This reply is emitted without reading its JSON and
                                                // without a tag.
                                                val response = SetLicenseResponse()
                                                AppLogger.log("Quanetro poll. Set license: OK")
                                                repository.responseFlow.emit(response)
                                            }

                                            // Totalizers
                                            m == 1030 -> {
                                                val response = repository.gson
                                                    .fromJson(json, TotalizersResponse::class.java)
                                                repository.responseFlow.emit(response.copy(tag = m))
                                            }
                                        }
                                    }
                                }
                                // Index just past the second checksum byte; pos 0 and n 10 give
                                // 16, and bytes from there on are kept for the next chunk.
                                end = pos + 5 + n + 1
                            }
                        }
                    }
                }
                // The scan moves forward one byte at a time, even after accepting a frame, so
                // every later offset is still tested as a possible header.
                if (pos != forLimit) {
                    pos++
                } else {
                    break
                }
            }
        }
        // Остаток передаем на следующую итерацию
        buffer.element = buffer.element.sliceArray(end until buffer.element.size)
    }
}
