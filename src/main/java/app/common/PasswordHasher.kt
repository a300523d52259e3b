/*
 * Turns a password into a lowercase hex string. A boolean resource chooses between an MD5 digest
 * and PBKDF2 with HMAC-SHA1, and the two branches produce strings of different lengths.
 */
package app.common

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

object PasswordHasher {
    val HEX_CHARS = "0123456789abcdef".toCharArray()

    fun hashPassword(password: String): String {
        // The flag is read from resources on every call, through the component held by
        // ComponentHolder.
        val md5Encryption = ComponentHolder.getComponent().getResources()
            .getBoolean(R.bool.md5_encryption)
        if (md5Encryption) {
            try {
                val algorithm = "MD5"
                val digest = MessageDigest.getInstance(algorithm)
                digest.reset()
                digest.update(password.toByteArray(Charset.forName("UTF8")))
                // BigInteger(1, ...) treats the digest as positive, and toString(16) drops leading
                // zeros. A digest starting with byte 0x0a therefore gives "a..." and a result
                // shorter than 32 characters.
                return BigInteger(1, digest.digest()).toString(16)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        } else {
            return hashPasswordPbkdf2(password)
        }
    }

    fun hashPasswordPbkdf2(password: String): String {
        val salt = "SALT_PLACEHOLDER".toByteArray(Charsets.UTF_8)
        val chars = password.toCharArray()
        // 20000 iterations and a 160-bit key give 20 bytes, which become 40 hex characters.
        val spec = PBEKeySpec(chars, salt, 20000, 160)
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec)
            .encoded
        val result = CharArray(bytes.size shl 1)
        var pos = 0
        for (i in bytes.indices) {
            // Masking after toInt() keeps both indexes in 0..15 despite signed bytes; byte -1
            // (0xFF) becomes "ff". The high nibble is written before the low one.
            result[pos++] = HEX_CHARS[(bytes[i].toInt() and 0xF0) ushr 4]
            result[pos++] = HEX_CHARS[bytes[i].toInt() and 0x0F]
        }
        return kotlin.text.String(result)
    }
}
