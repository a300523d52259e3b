package app.injection.providers

import androidx.compose.runtime.Composable
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.sheet.AppTheme
import app.sheet.ColorScheme
import app.sheet.Typography
import kotlin.math.min

object Poly1305Utils {

    private const val MASK_UINT32 = 0xffffffffL
    private const val MASK_LOWER26BITS = 0x3ffffffL
    private const val BLOCK_SIZE = 16

    /**
     * Computes an authentication tag for a message.
     *
     * @param key 32-byte key. The first 16 bytes are clamped into r and the last 16
     * bytes are added as s.
     * @param message Message that will authenticated. It can be of any size.
     * @return Returns a 16-byte authentication tag for the given message.
     */
    fun computeAuthTag(key: ByteArray, message: ByteArray): ByteArray {

        // Any other length fails here, because the reads below use offsets up to 28.
        require(key.size == 32) { "The key length in bytes must be 32." }

        // Clamp r and split it into 26-bit limbs
        val rA = readLittleEndianInt(key, 0) and MASK_LOWER26BITS
        // Each read starts 26 bits after the last one, so r splits into limbs at bits 0, 26, 52,
        // 78 and 104.
        val rB = (readLittleEndianInt(key, 3) shr 2) and 0x3ffff03L
        val rC = (readLittleEndianInt(key, 6) shr 4) and 0x3ffc0ffL
        val rD = (readLittleEndianInt(key, 9) shr 6) and 0x3f03fffL
        val rE = (readLittleEndianInt(key, 12) shr 8) and 0xfffffL

        // Precompute multiplication
        val sA = rB * 5
        val sB = rC * 5
        val sC = rD * 5
        val sD = rE * 5

        // Accumulator limbs
        var h0 = 0L
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L

        // Buffer for copying message block
        val buffer = ByteArray(BLOCK_SIZE + 1)
        // An empty message skips the loop, leaving h at zero, so the tag is just s.
        for (messageIndex in message.indices step BLOCK_SIZE) {

            val length = min(BLOCK_SIZE, message.size - messageIndex)
            System.arraycopy(message, messageIndex, buffer, 0, length)
            // Append the 0x01 byte after the block and zero-pad the rest
            buffer[length] = 0x01
            // For a 20-byte message the second block has length 4: byte 4 is 0x01 and bytes 5 to
            // 16 are zeroed.
            if (length != BLOCK_SIZE) {
                buffer.fill(0, length + 1, BLOCK_SIZE + 1)
            }

            // Add the block to the accumulator
            val t0 = h0 + (readLittleEndianInt(buffer, 0) and MASK_LOWER26BITS)
            val t1 = h1 + ((readLittleEndianInt(buffer, 3) shr 2) and MASK_LOWER26BITS)
            val t2 = h2 + ((readLittleEndianInt(buffer, 6) shr 4) and MASK_LOWER26BITS)
            val t3 = h3 + ((readLittleEndianInt(buffer, 9) shr 6) and MASK_LOWER26BITS)
            // Byte 16 shifted 24 into the limb at bit 104 lands on bit 128, adding 2^128 for full
            // blocks.
            val t4 = h4 + (((readLittleEndianInt(buffer, 12) shr 8) and MASK_LOWER26BITS) or (buffer[16].toLong() shl 24))

            // Multiply the accumulator by r
            val d0 = t4 * sA + (t3 * sB + (t2 * sC + (t1 * sD + t0 * rA)))
            val d1 = t4 * sB + (t3 * sC + (t2 * sD + (t1 * rA + t0 * rB))) + (d0 shr 26)
            val d2 = t4 * sC + (t3 * sD + (t2 * rA + (t1 * rB + t0 * rC))) + (d1 shr 26)
            val d3 = t4 * sD + (t3 * rA + (t2 * rB + (t1 * rC + t0 * rD))) + (d2 shr 26)
            val d4 = t4 * rA + (t3 * rB + (t2 * rC + (t1 * rD + t0 * rE))) + (d3 shr 26)

            // The carry out of the top limb folds back multiplied by 5 (mod 2^130 - 5)
            h4 = d4 and MASK_LOWER26BITS
            val carry = (d4 shr 26) * 5 + (d0 and MASK_LOWER26BITS)
            h2 = d2 and MASK_LOWER26BITS
            h3 = d3 and MASK_LOWER26BITS
            h0 = carry and MASK_LOWER26BITS
            // Limbs may go slightly past 26 bits here; the next round or the final pass absorbs
            // it.
            h1 = (d1 and MASK_LOWER26BITS) + (carry shr 26)
        }

        // Full carry propagation
        var carry = h2 + (h1 shr 26)
        val hC = carry and MASK_LOWER26BITS
        carry = h3 + (carry shr 26)
        val hD = carry and MASK_LOWER26BITS
        carry = h4 + (carry shr 26)
        val hE = carry and MASK_LOWER26BITS
        carry = (carry shr 26) * 5 + h0
        val hA = carry and MASK_LOWER26BITS
        val hB = (h1 and MASK_LOWER26BITS) + (carry shr 26)

        // Compute h + 5 - 2^130 and select it when it is not negative
        val gA = hA + 5
        val gB = hB + (gA shr 26)
        val gC = hC + (gB shr 26)
        val gD = hD + (gC shr 26)
        val gE = hE + (gD shr 26) - (1L shl 26)
        // All ones when gE is negative, meaning h < 2^130 - 5, so h is kept; otherwise g is taken.
        val keepMask = gE shr 63
        val takeMask = keepMask.inv()
        val fB = (hB and keepMask) or (gB and MASK_LOWER26BITS and takeMask)
        val fC = (hC and keepMask) or (gC and MASK_LOWER26BITS and takeMask)
        val fD = (hD and keepMask) or (gD and MASK_LOWER26BITS and takeMask)

        // Add s
        val blobA = readLittleEndianInt(key, 16) +
            (((hA and keepMask) or (gA and MASK_LOWER26BITS and takeMask) or (fB shl 26)) and MASK_UINT32)
        val blobB = readLittleEndianInt(key, 20) + (((fB shr 6) or (fC shl 20)) and MASK_UINT32) + (blobA shr 32)
        val blobC = readLittleEndianInt(key, 24) + (((fC shr 12) or (fD shl 14)) and MASK_UINT32) + (blobB shr 32)
        // Masking the top word drops the final carry, so the tag is (h + s) mod 2^128.
        val blobD = (readLittleEndianInt(key, 28) +
            (((fD shr 18) or (((hE and keepMask) or (gE and takeMask)) shl 8)) and MASK_UINT32) +
            (blobC shr 32)) and MASK_UINT32

        // Output
        val uA = blobA and MASK_UINT32
        val uB = blobB and MASK_UINT32
        val uC = blobC and MASK_UINT32
        val uD = blobD

        val answer = ByteArray(16)
        writeLittleEndianInt(answer, uA, 0)
        writeLittleEndianInt(answer, uB, 4)
        writeLittleEndianInt(answer, uC, 8)
        writeLittleEndianInt(answer, uD, 12)

        return answer
    }

    // Colors provided by the current theme
    @Composable
    fun currentFirstLocal(): ColorScheme = AppTheme.LocalColors.current

    // Typography provided by the current theme
    @Composable
    fun currentSecondLocal(): Typography = AppTheme.LocalTypography.current

    fun createSessionChannel(
        name: String,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?
    ) = preferencesDataStore(
        name,
        corruptionHandler,
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /**
     * Read bytes from the input buffer and create a 32bit unsigned value in
     * a long variable.
     *
     * @param bytes Byte array to read the long value.
     * @param off Byte array offset.
     * @return A long value with the 32bit unsigned value stored inside.
     */
    fun readLittleEndianInt(bytes: ByteArray, off: Int): Long {
        // Needs off + 3 within the array, or it throws an index error.
        var result = (bytes[off].toInt() and 0xff).toLong()
        result = result or ((bytes[off + 1].toInt() and 0xff).toLong() shl 8)
        result = result or ((bytes[off + 2].toInt() and 0xff).toLong() shl 16)
        result = result or ((bytes[off + 3].toInt() and 0xff).toLong() shl 24)
        return result and MASK_UINT32
    }

    /**
     * Serialize a 32bit unsigned value into the output buffer.
     *
     * @param bytes Byte array to write the 32bit value.
     * @param value Number to write.
     * @param off Array offset.
     */
    fun writeLittleEndianInt(bytes: ByteArray, value: Long, off: Int) {
        var value = value
        // Only the low 32 bits of value are written; higher bits are dropped.
        for (index in 0..3) {
            bytes[off + index] = value.toByte()

            // Shift the next byte
            value = value shr 8
        }
    }

}
