/*
 * Checks the algorithm named in a header. When it is the single accepted value, it passes the
 * header, both byte arrays, a derived key and an inherited field to a static helper and returns
 * that helper's result.
 */
package security.jwt;

import am.g_2;
import am.i_2;

import javax.crypto.SecretKey;

import xl.j;
import xl.k_2;
import xl.l_2;
import xl.s_2;

public class AesKeyWrapDecrypter extends i_2 implements k_2 {
    public AesKeyWrapDecrypter(SecretKey secretKey) throws s_2 {
        super(secretKey);
    }

    public final j a(l_2 header, byte[] content, byte[] extraContent) throws xl.f_2 {
        SecretKey secretKey;
        xl.i_2 algorithm = (xl.i_2) header.c;
        if (algorithm == null) {
            // A missing algorithm fails early, with a message naming the header parameter.
            throw new xl.f_2("The algorithm \"alg\" header parameter must not be null");
        } else if (algorithm.equals(xl.i_2.A)) {
            try {
                // Any exception while getting the key leaves secretKey null, and the helper
                // receives that null.
                secretKey = b(null);
            } catch (Exception unused) {
                secretKey = null;
            }
            return g_2.c(header, content, extraContent, secretKey, null, this.c);
        } else {
            // Every other algorithm is rejected, with a message built from it and a static field
            // of the superclass.
            throw new xl.f_2(am.b_2.c(algorithm, i_2.f));
        }
    }
}
