/*
 * Verifies a signature over signed content with the secret key given at construction. It first
 * enforces a minimum key length for the header's algorithm, and a check on criticalHeaders must
 * then accept the header. It then maps the algorithm to a standard Mac algorithm name and returns
 * whether a helper result matches the signature bytes. The criticalHeaders field starts with an
 * empty set.
 */
package security.jwt;

import am.h_2;
import am.m_2;
import am.o_2;

import java.util.Collections;
import java.util.Set;

import javax.crypto.SecretKey;

import xl.n_2;
import xl.q_2;
import xl.s_2;

public final class HmacSignatureVerifier extends o_2 implements q_2 {
    public final h_2 criticalHeaders = new h_2();

    public HmacSignatureVerifier(SecretKey secretKey) throws xl.f_2 {
        super(secretKey);
        // An empty set is stored here before any verification runs.
        this.criticalHeaders.a = Collections.EMPTY_SET;
    }

    public final boolean a(xl.o_2 header, byte[] signedContent, om.b_2 signature) throws xl.f_2 {
        String str;
        n_2 algorithm = (n_2) header.c;
        SecretKey secretKey = this.c;
        if (secretKey == null) {
            throw new IllegalStateException("Unexpected state");
        }
        byte[] encoded = secretKey.getEncoded();
        Set<n_2> supportedAlgorithms = o_2.d;
        // A key with readable bytes must be at least as long as the HMAC output.
        if (encoded != null) {
            int minBits;
            // Each minimum equals the hash output size. For example, a 16-byte key is 128 bits,
            // which is below the 256 required for n_2.s, so it throws.
            if (n_2.s.equals(algorithm)) {
                minBits = 256;
            } else if (n_2.t.equals(algorithm)) {
                minBits = 384;
            } else if (n_2.u.equals(algorithm)) {
                minBits = 512;
            } else {
                // An algorithm outside these three is rejected here, before any key length is
                // compared.
                throw new xl.f_2(am.b_2.d(algorithm, supportedAlgorithms));
            }
            if (secretKey == null) {
                throw new IllegalStateException("Unexpected state");
            }
            byte[] keyBytes = secretKey.getEncoded();
            // If the second read returns null, it counts as zero bits and fails every minimum.
            if ((keyBytes == null ? 0 : keyBytes.length * 8) < minBits) {
                throw new s_2("The secret length for " + algorithm + " must be at least " + minBits + " bits");
            }
        }
        // A header that this check rejects yields false instead of an exception, so callers see it
        // as a failed signature.
        if (!this.criticalHeaders.a(header)) {
            return false;
        }
        n_2 headerAlgorithm = (n_2) header.c;
        // The algorithm is read from the header again and mapped to a standard Mac name such as
        // HMACSHA256. Any other algorithm throws.
        if (headerAlgorithm.equals(n_2.s)) {
            str = "HMACSHA256";
        } else if (headerAlgorithm.equals(n_2.t)) {
            str = "HMACSHA384";
        } else if (headerAlgorithm.equals(n_2.u)) {
            str = "HMACSHA512";
        } else {
            throw new xl.f_2(am.b_2.d(headerAlgorithm, supportedAlgorithms));
        }
        SecretKey secretKey2 = this.c;
        if (secretKey2 == null) {
            throw new IllegalStateException("Unexpected state");
        } else if (cm.a_2.b(m_2.a(str, secretKey2, signedContent, ((dm.a_2) this.b).a), signature.a())) {
            return true;
        } else {
            return false;
        }
    }
}
