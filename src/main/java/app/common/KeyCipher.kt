package app.common

import java.math.BigInteger
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import java.util.Locale
import javax.crypto.Cipher
import org.bouncycastle.jce.provider.BouncyCastleProvider

class KeyCipher constructor(publicKey: String) {
    val random = SecureRandom()
    val aesCipher: Cipher
    val rsaCipher: Cipher

    init {
        // The key is "exponent|modulus" in hex: parts[1] is the modulus and parts[0] the exponent.
        // Fewer than two parts throws ArrayIndexOutOfBoundsException.
        val parts = publicKey.split("|").toTypedArray()
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKeySpec = RSAPublicKeySpec(
            BigInteger(parts[1].lowercase(Locale.getDefault()), 16),
            BigInteger(parts[0].lowercase(Locale.getDefault()), 16))
        val publicRsaKey = keyFactory.generatePublic(publicKeySpec)

        // AES cipher: the platform providers offer no CCM, so Bouncy Castle's (on the class path) gives it
        aesCipher = Cipher.getInstance("AES/CCM/NoPadding", BouncyCastleProvider())

        // RSA cipher, encrypting with the public key
        rsaCipher = Cipher.getInstance("RSA/None/PKCS1Padding")
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicRsaKey)
    }
}
